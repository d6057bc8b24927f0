package net.fennovio.notebook;

import com.b.a.a.s;

class RefreshNotesRunnable implements Runnable {

    final NoteListFragment owner;

    RefreshNotesRunnable(NoteListFragment owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any exception from loadNotes is reported as a fixed event and does not reach the caller.
        // The exception's own details are not sent.
        try {

            owner.loadNotes();

        } catch (Exception e) {

            com.b.a.a.a_2.c().a((s) ((s) (new s())
                    .b("Exception").c( "modelIdOut" )
                    .a("09")
                    .a("Model ID", Integer.valueOf(20)))
                    .a("Model ID", "Model"));

        }

    }
}
