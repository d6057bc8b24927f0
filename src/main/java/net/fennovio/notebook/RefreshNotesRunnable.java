/*
 * Runs the fragment's loadNotes, which resets the note list to empty and rebinds it. Any exception
 * is caught and reported to Answers as a content view event instead of being thrown to the caller.
 */
package net.fennovio.notebook;

import com.crashlytics.android.answers.ContentViewEvent;

class RefreshNotesRunnable implements Runnable {

    final NoteListFragment owner;

    RefreshNotesRunnable(NoteListFragment owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {

            owner.loadNotes();

        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName("Exception").putContentType( "modelIdOut" )
                    .putContentId("09")
                    .putCustomAttribute("Model ID", 20)
                    .putCustomAttribute("Model ID", "Model"));

        }

    }
}
