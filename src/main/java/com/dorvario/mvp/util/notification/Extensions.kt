/*
 * Read the category and content keys from a push's additional data as strings.
 */
package com.dorvario.mvp.util.notification

import com.onesignal.OSNotification

fun OSNotification.getCategoryData(): String = additionalData.optString("category")
fun OSNotification.getContentData(): String = additionalData.optString("content")
