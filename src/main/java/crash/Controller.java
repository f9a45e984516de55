/*
 * Holds queued crash reports and a worker for sending them off the calling thread. prepare lazily
 * gives the worker a single-thread executor, which stays null until then. sendReports submits one
 * send per queued report to the given executor and then empties the queue.
 */
package crash;

import api.Data;

import app.compat.Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import service.Connection;

import tasks.Completer;

public class Controller {
    public final Coordinator reportCoordinator = new Coordinator();
    public final Worker backgroundWorker = new Worker();
    public final Completer reportsHandled = new Completer();

    public static void prepare(Controller controller) {
        if (controller.backgroundWorker.executor == null) {
            controller.backgroundWorker.executor = Executors.newSingleThreadExecutor();
        }
    }

    public static class Worker {
        public Executor executor;
    }

    public static class Coordinator {
        public final List<Data> reports = new ArrayList<>();
        public Connection connection;

        public void sendReports(String sessionId, Executor executor) {
            for (Data report : reports) {
                // connection is read when the task runs, not when it is queued, so a change made
                // before the task runs is picked up.
                executor.execute(() -> new Adapter(report).sendCrashReport(connection, new Completer()));
            }
            reports.clear();
        }
    }
}
