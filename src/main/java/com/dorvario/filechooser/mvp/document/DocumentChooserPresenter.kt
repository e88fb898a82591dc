/*
 * Keeps a numbered multi-selection of documents, capped at three. On first attach it loads the
 * documents in an IO coroutine and wraps each one unchosen. It then either shows the list or
 * replays earlier attachments through onClickChoice. Each click toggles the item in
 * chooseDocumentList and rewrites choiceNumber in documentDataList to match the order there. It
 * then posts both the selection and the list to the view on the main dispatcher.
 */
package com.dorvario.filechooser.mvp.document

import com.dorvario.filechooser.entity.DocumentDataItem
import com.dorvario.filechooser.fileloader.FileLoader
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.mvp.document.DocumentChooserFragment.InitParams
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter

import javax.inject.Inject

class DocumentChooserPresenter @Inject constructor(
    private val initParams: InitParams,
    private val fileLoader: FileLoader
) : BaseMvpLocalPresenter<DocumentChooserView>() {
    /**
     * This is set only in onFirstViewAttach, and onDestroy checks it.
     */
    private var isInitPresenter = false

    /**
     * The list is replaced, never mutated. Each entry's choiceNumber is null or its 1-based
     * position in chooseDocumentList.
     */
    private var documentDataList = listOf<DocumentDataItem>()

    /**
     * The order in which items are added sets their numbering.
     */
    private val chooseDocumentList = mutableListOf<DocumentDataItem>()

    companion object {
        private const val MAX_SELECTED_ITEM = 3
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        isInitPresenter = true
        launchIO {
            // If getDocumentList returns null, the list stays empty. Choices then still count in
            // chooseDocumentList, but no item in the list is marked.
            fileLoader.getDocumentList()?.let { documentList ->
                documentDataList = documentList.map { document ->
                    DocumentDataItem(document, null)
                }
            }

            if (initParams.previousAttachmentList.isEmpty()) {
                fillDocumentList()
            } else {
                // Replaying through onClickChoice keeps the earlier order as the numbering and
                // applies the cap of three. Each replayed click already posts the list to the
                // view.
                initParams.previousAttachmentList.forEach { document ->
                    if (document is DocumentChoice) {
                        onClickChoice(DocumentDataItem(document, null))
                    }
                }
            }
        }
    }

    fun onClickChoice(documentDataItem: DocumentDataItem) {
        // Items are matched by document.id and not by equality, because stored copies differ in
        // choiceNumber.
        val chosenDocument = chooseDocumentList.find { document ->
            document.document.id == documentDataItem.document.id
        }

        // Не был выбран пользователем - добавляем в список выбранных
        if (chosenDocument == null) {

            // Если уже выбрано 3 вложения - выходим
            if (chooseDocumentList.size == MAX_SELECTED_ITEM) {
                // A fourth new choice is ignored, and the view is not updated.
                return
            }

            // Добавляем в список выбранных документов
            chooseDocumentList.add(documentDataItem)

            // Задаем нумерацию выбранного документа и обновляем интерфейс
            documentDataList = documentDataList.map { document ->
                if (document.document.id == documentDataItem.document.id) {
                    // The new item's number is the list size after it is added, so the third
                    // choice gets 3.
                    document.copy(choiceNumber = chooseDocumentList.size)
                } else {
                    document
                }
            }

            // Был выбран - удаляем из списка выбранных пользователем
        } else {
            // chosenDocument is the stored instance found by id, so remove matches it exactly.
            chooseDocumentList.remove(chosenDocument)

            // Меняем порядок в списке
            documentDataList = documentDataList.map { document ->
                if (document.document.id == documentDataItem.document.id) {
                    document.copy(choiceNumber = null)
                } else {
                    if (document.choiceNumber != null) {
                        val choiceIndex = chooseDocumentList.indexOfFirst { choiceDocument ->
                            choiceDocument.document.id == document.document.id
                        }

                        // Example of renumbering: with A=1, B=2 and C=3, removing B leaves [A, C],
                        // so A stays 1 and C becomes 2.
                        document.copy(choiceNumber = if (choiceIndex == -1) {
                            // такого не может быть
                            null
                        } else {
                            choiceIndex + 1
                        })
                    } else {
                        document
                    }
                }
            }
        }

        // Every accepted click, including a deselection, reports both the selection and the list.
        checkHasSelectedItem()
        fillDocumentList()
    }

    private fun checkHasSelectedItem() {
        launchMain {
            viewState.selectedItem(selectedItem = chooseDocumentList.map { choiceDocument ->
                choiceDocument.document
            })
        }
    }

    private fun fillDocumentList() {
        launchMain {
            viewState.fillDocumentList(documentDataList = documentDataList)
        }
    }

    override fun onDestroy() {
        // super.onDestroy is skipped when onFirstViewAttach never ran.
        if (isInitPresenter.not()) {
            return
        }
        super.onDestroy()
    }
}
