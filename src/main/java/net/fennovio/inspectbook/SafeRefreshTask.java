package net.fennovio.inspectbook;

import com.b.a.a.s;

class SafeRefreshTask implements Runnable {
    final InspectionListFragment fragment;

    SafeRefreshTask(InspectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any exception from loadModels is caught and only recorded as an event, so run never
        // throws to its caller.
        try {
            fragment.loadModels();
        } catch (Exception models_ex) {
            //  Exception handler
            com.b.a.a.a_2.c().a(new s()
                    .b("Exception")
                    .c("modelIdOut")
                    .a("09")
                    .a("Model ID", 20)
                    .a("Model ID", "Model"));
        }
    }
}
