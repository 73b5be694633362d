/*
 * Saves the text from the notes dialog when its positive button is pressed, using NoteStore with
 * the "CHAPT_VIEW" source and the fragment's current book and chapter.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lannorix.biblemalayalam.data.NoteStore;

class NoteDialogListener extends MaterialDialog.ButtonCallback {
    private final VersesFragment fragment;

    NoteDialogListener(VersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // The dialog's custom view is the EditText itself, which is also what VersesFragment
        // assumes when it prefills it.
        EditText input = (EditText) dialog.getCustomView();
        NoteStore noteStore = new NoteStore(this.fragment.getActivity());
        noteStore.saveNote("CHAPT_VIEW", this.fragment.book, this.fragment.chapter, input.getText().toString());
    }
}
