// Stand-in for the Firebase Messaging plugin's job-intent service; not the real library.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import jobs.JobHandle;
import jobs.QueuedJob;

public class a_2 extends Service {
    public JobHandle w;
    public final ArrayList<QueuedJob> A = new ArrayList<>();

    // The queue is drained: the service's run ends.
    public void c() { stopSelf(); }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
