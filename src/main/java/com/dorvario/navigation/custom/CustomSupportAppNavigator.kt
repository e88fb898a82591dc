/*
 * Turns navigation commands into fragment transactions, activity starts and dialog dismissals for
 * a single activity. Commands that arrive while the activity is not resumed are queued in
 * suspendCommands and replayed later, either by the coroutine started at construction or by
 * onResume. At the start of each batch the back stack entry names are copied into localStackCopy.
 * Each handler then updates that copy itself, so later commands in the same batch see the stack
 * they expect. Dialog fragments opened through Forward are tracked in dialogList, which the hide
 * commands search from newest to oldest. Subclasses can adjust every transaction through
 * setupFragmentTransaction.
 */
package com.dorvario.navigation.custom

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvario.navigation.LifeCycleListener
import com.dorvario.navigation.custom.command.Add
import com.dorvario.navigation.custom.command.Hide
import com.dorvario.navigation.custom.command.HideAllDialogFragment
import com.dorvario.navigation.custom.command.HideLoadingScreen
import com.dorvario.navigation.custom.command.HideOneBottomSheetDialogFragment
import com.dorvario.navigation.custom.command.HideOneDialogFragment
import com.dorvario.navigation.custom.command.Show
import com.dorvario.navigation.custom.command.ShowGlobalCustomizableDialogFragment
import com.dorvario.navigation.screens.loading.LoadingDialogFragment
import java.util.LinkedList
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Navigator implementation for application with a single activity, that should use `support.v4`
 * library (app package) for fragments management.
 *
 * Base implementation with custom commands [Add], [Show], [Hide] for more flexibility.
 * [setupFragmentTransaction] - additional setup [FragmentTransaction].
 * */
open class CustomSupportAppNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator, LifeCycleListener {

    /**
     * Dialogs in the order they were shown; the hide methods scan from the end, so the last entry
     * is treated as topmost.
     */
    private val dialogList = ArrayList<DialogFragment>()
    /**
     * Batches received while not resumed, oldest first; each batch is later replayed as a whole
     * through applyCommands.
     */
    private val suspendCommands = ArrayList<Array<out Command>>()

    /**
     * Mirror of the back stack entry names, rebuilt at the start of every batch; it stays null
     * until the first batch runs, and the handlers dereference it with !!.
     */
    private var localStackCopy: LinkedList<String>? = null

    init {
        // Drains the queue once the activity first reaches RESUMED, covering batches queued before
        // any onResume call arrives.
        activity.lifecycleScope.launchWhenResumed {
            repeatApplyCommands()
        }
    }

    /**
     * Uses the activity's own support fragment manager as the host.
     */
    constructor(activity: FragmentActivity, containerId: Int) : this(
        activity,
        activity.supportFragmentManager,
        containerId
    )

    /**
     * Replays batches queued while the activity was paused.
     */
    override fun onResume() {
        repeatApplyCommands()
    }

    private fun repeatApplyCommands() {
        // The count is fixed before looping, so a batch that is queued again because the activity
        // left RESUMED goes to the end and is not replayed in this pass; with 2 queued batches,
        // two iterations each take index 0.
        repeat(suspendCommands.size) {
            applyCommands(suspendCommands.removeAt(0))
        }
    }


    /**
     * Перехватываем все команды в состоянии *.onPause и кладем в список.
     * Предполагается - когда пользователь вернется во view, все что было подвешено сработает корректно
     * */
    override fun applyCommands(commands: Array<out Command>) {
        // Any state below RESUMED, such as STARTED or CREATED, queues the batch instead of running
        // it.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            suspendCommands.add(commands)
            return
        }
        try {
            // Flushes earlier commits so the snapshot taken next matches the real back stack.
            fragmentManager.executePendingTransactions()
        } catch (exception: IllegalStateException) {
            fragmentManager.beginTransaction().runOnCommit {
                copyStackToLocal()
                for (command in commands) applyCommand(command)
            }
        }
        // The snapshot is taken once per batch; commit() runs asynchronously, so the handlers
        // adjust the copy themselves rather than re-reading the fragment manager.
        copyStackToLocal()
        for (command in commands) applyCommand(command)
    }

    /**
     * Получает текущее состояние списка экранов (имеется в виду [Screen])
     * из имен записей back stack в [LinkedList]
     * */
    private fun copyStackToLocal() {
        // A new list for each batch, so entries from an earlier batch never carry over.
        localStackCopy = LinkedList()
        val localStackCopyCount = fragmentManager.backStackEntryCount
        // The do-while reads at least one entry, hence the guard; with a count of 3 it reads
        // indices 0, 1 and 2. Entry names must be non-null, and this navigator names its entries
        // with screenKey.
        if (localStackCopyCount > 0) {
            var i = 0
            do {
                val index = i++
                localStackCopy!!.add(fragmentManager.getBackStackEntryAt(index).name!!)
            } while (i < localStackCopyCount)
        }
    }

    /**
     * Перехватывает некоторые команды
     * */
    private fun applyCommand(command: Command) {
        // Command types not listed fall into the empty else branch and are ignored.
        when (command) {
            is Forward -> activityForward(command)
            is Replace -> activityReplace(command)
            is Add -> addFragment(command)
            is Show -> showFragment(command)
            is Hide -> hideFragment(command)
            is BackTo -> backTo(command)
            is Back -> fragmentBack()
            is HideAllDialogFragment -> hideAllDialogFragment()
            is HideOneDialogFragment -> hideOneDialogFragment()
            is HideOneBottomSheetDialogFragment -> hideOneBottomSheetDialogFragment()
            is HideLoadingScreen -> hideLoadingScreen()
            is ShowGlobalCustomizableDialogFragment -> showGlobalCustomizableDialogFragment(command)
            else -> {}
        }
    }

    private fun activityForward(command: Forward) {
        // Every screen must be a SupportAppScreen, otherwise the cast throws ClassCastException.
        val screen = command.screen as SupportAppScreen
        // A non-null intent opens the screen as an activity; null falls back to a fragment.
        val activityIntent = screen.getActivityIntent(activity)

        // Open screen as Activity
        if (activityIntent != null) {
            checkAndStartActivity(screen, activityIntent, createStartActivityOptions(command, activityIntent))
        } else {
            fragmentForward(command)
        }
    }

    private fun fragmentForward(command: Forward) {
        val screen = command.screen as SupportAppScreen
        val fragment = createFragment(screen)

        val fragmentTransaction = fragmentManager.beginTransaction()
        val currentFragment = fragmentManager.findFragmentById(containerId)
        setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)

        // show() adds the dialog with screenKey as its tag and commits the transaction itself,
        // without a back stack entry.
        if (fragment is DialogFragment) {
            fragment.show(fragmentTransaction, screen.screenKey)
            dialogList.add(fragment)
            // Lets dialogList drop the dialog when it is destroyed by means other than this
            // navigator.
            subscribeOnBackPressed(fragment)
        } else {
            // Opening a regular screen first dismisses every tracked dialog.
            if (dialogList.isNotEmpty()) {
                dialogList.forEach {
                    it.dismiss()
                    it.onDetach()
                }
                dialogList.clear()
            }
            // Naming the entry with screenKey lets backTo pop to it by name.
            fragmentTransaction
                .replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()
        }

        // Records the push in the mirror straight away, without waiting for the asynchronous
        // commit.
        localStackCopy!!.add(screen.screenKey)
    }

    /**
     * Удаляем диалог из списка открытых диалоговых окон, когда его lifecycleScope отменяется.
     * */
    private fun subscribeOnBackPressed(dialog: DialogFragment) {
        dialog.lifecycleScope.launch {
            // Suspends forever, so the only way out is cancellation when the dialog's lifecycle
            // scope is destroyed, and that runs the removal.
            suspendCancellableCoroutine<Nothing> { continuation ->
                continuation.invokeOnCancellation {
                    dialogList.remove(dialog)
                }
            }
        }
    }

    private fun fragmentBack() {
        // Back closes every tracked dialog before it pops a screen.
        hideAllDialogFragment()

        // Checks the mirror rather than backStackEntryCount, so several Backs in one batch count
        // down correctly: with 2 entries, two Backs pop both and a third finishes the activity.
        if (localStackCopy!!.size > 0) {
            fragmentManager.popBackStack()
            localStackCopy!!.removeLast()
        } else {
            activityBack()
        }
    }

    private fun activityBack() {
        activity.finish()
    }

    private fun activityReplace(command: Replace) {
        val screen = command.screen as SupportAppScreen
        val activityIntent = screen.getActivityIntent(activity)

        // Replace screen by Activity
        if (activityIntent != null) {
            checkAndStartActivity(screen, activityIntent, createStartActivityOptions(command, activityIntent))
            // Finishing after the start makes the new activity take this one's place.
            activity.finish()
        } else {
            fragmentReplace(command)
        }
    }

    /**
     * Заменяет текущий [Fragment] на указанный в [Replace] экран.
     * Переданный экран будет первым на верхнем уровне иерархии.
     * Текущий экран с момента закрытия будет удален из стека.
     * */
    private fun fragmentReplace(command: Replace) {
        try {
            val screen = command.screen as SupportAppScreen
            val fragment = createFragment(screen)

            // With entries, the top is popped and the new screen pushed, so the depth stays the
            // same: [A, B] becomes [A, C]. With an empty stack, the container content is replaced
            // without an entry, so the screen becomes the root and Back finishes the activity.
            if (localStackCopy!!.size > 0) {
                fragmentManager.popBackStack()
                localStackCopy!!.removeLast()
                val fragmentTransaction = fragmentManager.beginTransaction()
                val currentFragment = fragmentManager.findFragmentById(containerId)
                setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)

                fragmentTransaction
                    .replace(containerId, fragment)
                    .addToBackStack(screen.screenKey)
                    .commit()
                localStackCopy!!.add(screen.screenKey)
            } else {
                val fragmentTransaction = fragmentManager.beginTransaction()
                val currentFragment = fragmentManager.findFragmentById(containerId)
                setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)
                fragmentTransaction
                    .replace(containerId, fragment)
                    .commit()
            }
        } catch (ise: Exception) {}
    }

    private fun addFragment(command: Add) {
        val screen = command.screen as SupportAppScreen
        val fragment = createFragment(screen)

        val fragmentTransaction = fragmentManager.beginTransaction()
        val currentFragment = fragmentManager.findFragmentById(containerId)
        setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)
        // add keeps the current fragment in the container beneath the new one; the back stack
        // entry lets Back remove the new one.
        fragmentTransaction
            .add(containerId, fragment)
            .addToBackStack(screen.screenKey)
            .commit()

        localStackCopy!!.add(screen.screenKey)
    }

    private fun showFragment(command: Show) {
        val screen = command.screen as SupportAppScreen
        val fragment = createFragment(screen)
        val fragmentTransaction = fragmentManager.beginTransaction()
        val currentFragment = fragmentManager.findFragmentById(containerId)
        setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)
        // No back stack entry is made, so the mirror is left unchanged; the same holds for Hide.
        fragmentTransaction
            .show(fragment)
            .commit()
    }

    private fun hideFragment(command: Hide) {
        val screen = command.screen as SupportAppScreen
        val fragment = createFragment(screen)

        val fragmentTransaction = fragmentManager.beginTransaction()
        val currentFragment = fragmentManager.findFragmentById(containerId)
        setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)
        fragmentTransaction
            .hide(fragment)
            .commit()
    }

    private fun showGlobalCustomizableDialogFragment(command: ShowGlobalCustomizableDialogFragment) {
        val screen = command.screen as SupportAppScreen
        val fragment = createFragment(screen)

        val fragmentTransaction = fragmentManager.beginTransaction()
        val currentFragment = fragmentManager.findFragmentById(containerId)
        setupFragmentTransaction(command, currentFragment, fragment, fragmentTransaction)
        // Added without a back stack entry and not put into dialogList, so neither Back nor the
        // hide commands remove it.
        fragmentTransaction
            .add(containerId, fragment)
            .commit()
    }

    private fun backTo(command: BackTo) {
        hideAllDialogFragment()

        // A BackTo with a null screen returns to the root.
        if (command.screen == null) {
            backToRoot()
        } else {
            val key  = command.screen!!.screenKey
            val index = localStackCopy!!.indexOf(key)
            val size = localStackCopy!!.size
            if (index != -1) {
                // diff - 1 removals leave the target on top of the mirror. For [A, B, C, D] with
                // key B, the index is 1 and the size is 4, so diff is 3 and two removals leave [A,
                // B]; popBackStack(key, 0) then pops the entries above B and keeps B.
                val diff = size - index
                if (diff > 1) {
                    for (i in 1 until diff) {
                        localStackCopy!!.removeLast()
                    }
                }
                fragmentManager.popBackStack(key, 0)
            } else {
                // A key that is not in the stack falls back to clearing the whole stack.
                backToUnexisting(command.screen as SupportAppScreen)
            }
        }
    }
    private fun backToRoot() {
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. If this throws
            // IllegalStateException, the mirror is not cleared.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            localStackCopy!!.clear()
        } catch (exception: IllegalStateException) {
        }
    }

    /**
     * Скрывает все открытые диалоговые окна.
     * Предполагается, что любое действие на экране удаления данных, перехода в другие ViewManager, etc.
     * требует закрытия всех открытых диалоговых окон
     * */
    private fun hideAllDialogFragment() {
        // Each tracked dialog is dismissed, and the list is cleared only after the loop, because
        // removing items inside forEach would throw ConcurrentModificationException.
        dialogList.forEach {
            it.dismiss()
            it.onDetach()
        }
        dialogList.clear()
    }

    /**
     * Скрывает открытые диалоговые окна, всплывшие друг над другом.
     * Последнее показавшееся, закроется первым.
     * */
    private fun hideOneDialogFragment() {
        // Walks from newest to oldest, skipping loading and bottom-sheet dialogs; for [Alert,
        // Loading] it closes Alert and leaves Loading open.
        val item = dialogList.listIterator(dialogList.size).run {
            while (hasPrevious()) {
                val previous = previous()
                if (previous is LoadingDialogFragment) continue
                if (previous is BottomSheetDialogFragment) continue
                return@run previous
            }
            return@run null
        }
        item?.dismiss()
        item?.onDetach()
        item?.let { dialogList.remove(it) }
    }

    private fun hideOneBottomSheetDialogFragment() {
        // Picks the newest bottom-sheet dialog fragment; regular and loading dialogs shown above
        // it stay open.
        val item = dialogList.listIterator(dialogList.size).run {
            while (hasPrevious()) {
                val previous = previous()
                if (previous is BottomSheetDialog) return@run previous
                if (previous is BottomSheetDialogFragment) return@run previous
            }
            return@run null
        }
        item?.dismiss()
        item?.onDetach()
        item?.let { dialogList.remove(it) }
    }

    /**
     * Скрывает [LoadingDialogFragment].
     * */
    private fun hideLoadingScreen() {
        // Only the newest loading dialog closes; older loading dialogs remain in the list.
        val item = dialogList.listIterator(dialogList.size).run {
            while (hasPrevious()) {
                val previous = previous()
                if (previous is LoadingDialogFragment) return@run previous
            }
            return@run null
        }
        item?.dismiss()
        item?.onDetach()
        item?.let { dialogList.remove(it) }
    }

    /**
     * Checks that we have an activity available to start.
     * If we have it than just start it, if not than call [unexistingActivity].
     */
    private fun checkAndStartActivity(screen: SupportAppScreen, activityIntent: Intent, options: Bundle?) {
        // Check if we can start activity
        if (activityIntent.resolveActivity(activity.packageManager) != null) {
            // resolveActivity returned a component, so some activity can handle the intent.
            activity.startActivity(activityIntent, options)
        } else {
            unexistingActivity(screen, activityIntent)
        }
    }

    private fun createFragment(screen: SupportAppScreen): Fragment {
        // A null fragment throws RuntimeException with the screen key in its message.
        return screen.fragment ?: errorWhileCreatingScreen(screen)
    }

    private fun errorWhileCreatingScreen(screen: SupportAppScreen): Nothing =
        throw RuntimeException("Can't create a screen: ${screen.screenKey}")


    /**
     * Called with each new transaction before it is committed; by default it does nothing. Back
     * and BackTo pop the stack without calling it.
     */
    protected open fun setupFragmentTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction?
    ) {
    }

    /**
     * A screen whose intent resolves to no activity is dropped without any action.
     */
    private fun unexistingActivity(screen: SupportAppScreen, activityIntent: Intent) {}

    private fun backToUnexisting(screen: SupportAppScreen) = backToRoot()

    /**
     * Returns no options bundle, so activities start with the platform defaults.
     */
    private fun createStartActivityOptions(command: Command, activityIntent: Intent): Bundle? = null
}
