/*
 * Resolves a MimeType from a sub type, a full type or a file extension by checking the image,
 * application and text families in that order. Each family is searched for an exact,
 * case-sensitive match and falls back to its returnDefault. A result equal to that family's EMPTY
 * hands over to the next family. Null or blank input, or no usable result in any family, gives
 * EmptyMimeType.EMPTY. The reified helpers search only one family, chosen by the caller.
 */
package com.dorvario.domain.type.mimetype

import com.dorvario.domain.type.mimetype.mimetype.ApplicationMimeType
import com.dorvario.domain.type.mimetype.mimetype.EmptyMimeType
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import com.dorvario.domain.type.mimetype.mimetype.TextMimeType

object MimeTypeProvider {
    private val mimeTypeList: List<MimeType> = ApplicationMimeType.entries.toList() + ImageMimeType.entries.toList() + TextMimeType.entries.toList()

    /**
     * Matches on subMimeType. When two families share a sub type, the image entry wins because
     * image is tried first.
     */
    fun findFromSubMimeType(subMimeType: String?): MimeType {
        return if (subMimeType.isNullOrBlank()) EmptyMimeType.EMPTY else {
            (ImageMimeType.entries.find { it.subMimeType == subMimeType }?: ImageMimeType.entries.first().returnDefault<ImageMimeType>())
                .takeIf { it != ImageMimeType.EMPTY }
                ?: (ApplicationMimeType.entries.find { it.subMimeType == subMimeType }?: ApplicationMimeType.entries.first().returnDefault<ApplicationMimeType>())
                    .takeIf { it != ApplicationMimeType.EMPTY }
                ?: (TextMimeType.entries.find { it.subMimeType == subMimeType }?: TextMimeType.entries.first().returnDefault<TextMimeType>())
                    .takeIf { it != TextMimeType.EMPTY }
                ?: EmptyMimeType.EMPTY
        }
    }

    /**
     * Same chain as findFromSubMimeType, but compares the whole mimeType string exactly, so a
     * value with different case or extra parameters finds no entry.
     */
    fun findFromFullMimeType(fullMimeType: String?): MimeType {
        return if (fullMimeType.isNullOrBlank()) EmptyMimeType.EMPTY else {
            (ImageMimeType.entries.find { it.mimeType == fullMimeType }?: ImageMimeType.entries.first().returnDefault<ImageMimeType>())
                .takeIf { it != ImageMimeType.EMPTY }
                ?: (ApplicationMimeType.entries.find { it.mimeType == fullMimeType }?: ApplicationMimeType.entries.first().returnDefault<ApplicationMimeType>())
                    .takeIf { it != ApplicationMimeType.EMPTY }
                ?: (TextMimeType.entries.find { it.mimeType == fullMimeType }?: TextMimeType.entries.first().returnDefault<TextMimeType>())
                    .takeIf { it != TextMimeType.EMPTY }
                ?: EmptyMimeType.EMPTY
        }
    }

    /**
     * Takes the text after the last dot, so "report.final.pdf" gives "pdf". A name with no dot, or
     * one ending in a dot, gives a blank extension, and null stays null; both return
     * EmptyMimeType.EMPTY.
     */
    fun findMimeTypeFromNameExtension(nameWithExtension: String?): MimeType {
        return findFromExtensionMimeType(extensionMimeType = nameWithExtension?.substringAfterLast(delimiter = '.', missingDelimiterValue = ""))
    }

    /**
     * Compares the extension exactly, with no lowercasing or dot stripping, so callers must pass
     * it in the form stored on the enums.
     */
    fun findFromExtensionMimeType(extensionMimeType: String?): MimeType {
        return if (extensionMimeType.isNullOrBlank()) EmptyMimeType.EMPTY else {
            (ImageMimeType.entries.find { it.extensionMimeType == extensionMimeType }?: ImageMimeType.entries.first().returnDefault<ImageMimeType>())
                .takeIf { it != ImageMimeType.EMPTY }
                ?: (ApplicationMimeType.entries.find { it.extensionMimeType == extensionMimeType }?: ApplicationMimeType.entries.first().returnDefault<ApplicationMimeType>())
                    .takeIf { it != ApplicationMimeType.EMPTY }
                ?: (TextMimeType.entries.find { it.extensionMimeType == extensionMimeType }?: TextMimeType.entries.first().returnDefault<TextMimeType>())
                    .takeIf { it != TextMimeType.EMPTY }
                ?: EmptyMimeType.EMPTY
        }
    }

    /**
     * Looks up one family, the enum chosen by T, with no blank check. A null argument never equals
     * the non-null String properties, so it returns the first entry's returnDefault.
     */
    inline fun <reified T> getFromSubMimeType(subMimeType: String?): T where  T: Enum<T>, T: MimeType  {
        return enumValues<T>().find { it.subMimeType == subMimeType }?: enumValues<T>().first().returnDefault<T>()
    }


    /**
     * Works like getFromSubMimeType but is keyed on the full mimeType.
     */
    inline fun <reified T> getFromFullMimeType(fullMimeType: String?): T where  T: Enum<T>, T: MimeType {
        return enumValues<T>().find { it.mimeType == fullMimeType }?: enumValues<T>().first().returnDefault<T>()
    }

    /**
     * Works like getFromSubMimeType but is keyed on extensionMimeType. first() throws if T has no
     * entries.
     */
    inline fun <reified T> getFromExtensionMimeType(extensionMimeType: String?): T where  T: Enum<T>, T: MimeType {
        return enumValues<T>().find { it.extensionMimeType == extensionMimeType }?: enumValues<T>().first().returnDefault<T>()
    }
}
