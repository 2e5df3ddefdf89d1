/*
 * A single Runnable that bundles many small, unrelated jobs. The constructor stores a target
 * object and an integer kind, and run() switches on kind, casts the target to the type that branch
 * expects, and performs one action. Kinds with no case of their own fall back to
 * TaskQueue.process(). The jobs include draining queued messaging work, completing worker results,
 * expiring a stored app set ID, stepping an auto-scroll animation, delivering timeouts and ad
 * callbacks, setting up and scheduling measurement uploads, force-releasing a wake lock and
 * publishing pending LiveData values. Kinds 21 and 20 work together: draining (21) posts a kind-20
 * runner that wraps itself once its queues are empty, and kind 3 reposts itself every animation
 * frame until it stops.
 */
package task.dispatch;

import delivery.IntentDelivery;

import webview.ErrorResult;
import webview.RequestTimeout;
import webview.ResponseHandler;
import webview.ResultCallback;

import flush.Flusher;

import measurement.DeferredUploader;
import measurement.ConfigFlags;
import measurement.ThreadTask;
import measurement.UploadController;
import measurement.SettingsStore;
import measurement.TriggerManager;
import measurement.ScheduleRequest;
import measurement.AppLogger;
import measurement.TimerTask;
import measurement.UploadBootstrap;
import measurement.AppLifecycleTracker;
import measurement.UploadListener;
import measurement.BatchTask;
import measurement.AppContextHolder;
import measurement.ServiceEngine;
import measurement.MeasurementTask;
import measurement.MeasurementHolder;
import measurement.EventDispatcher;
import measurement.DatabaseHelper;
import measurement.UploadTask;
import measurement.AppMeasurementContext;
import measurement.BackgroundTask;
import measurement.BundleTracker;
import measurement.MeasurementService;
import measurement.AppSettings;
import measurement.ChannelTask;
import measurement.UploadScheduler;

import binding.ServiceBinder;

import jobs.QueuedJob;
import jobs.WorkItemJob;
import jobs.JobHandle;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import ads.AdRequestHolder;
import ads.AdRequestTask;
import ads.AdCompleteTask;
import ads.AdListener;

import com.bumptech.glide.m_2;
import com.google.android.gms.internal.ads.D9;
import com.google.android.gms.internal.ads.Mc;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.measurement.e2_2;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.a_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import observers.ObserverWrapper;

import appset.AppSetIdStore;
import checks.Checks;
import concurrent.ListenableResult;
import concurrent.PairedTask;
import constraints.ConstraintsChecker;
import fragments.DialogHost;
import fragments.FragmentRegistry;
import fragments.FragmentState;
import holders.MeasurementRef;
import logging.AdLog;
import refs.TrackedReference;
import scroll.AutoScroller;
import scroll.ScrollAnimator;
import state.StateHolder;
import strings.StringJoin;
import tasks.TaskQueue;
import text.TextUtil;
import views.ViewHolderTask;
import wakelock.WakeLockHolder;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import workmanager.WorkRuntime;
import workmanager.WorkToken;
import workspecs.WorkEntry;

/**
 * Callers must pair each kind with a target of the matching runtime type; a mismatch only shows up
 * as a ClassCastException when run() executes.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(); values 0 to 28 have their own cases, and any other value treats
     * the target as a TaskQueue.
     */
    public final int kind;
    /**
     * The object the selected branch works on; it is read only through casts inside run().
     */
    public final Object target;

    /**
     * General constructor that accepts any kind and target pair without checking either, so
     * mistakes surface only later in run().
     */
    public TaskRunner(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Always stores kind 0, whatever int is passed.
     */
    public TaskRunner(StateHolder holder, int ignored) {
        this.kind = 0;
        this.target = holder;
    }

    /**
     * Fixes kind 9 and rejects a null holder with NullPointerException here, at construction,
     * rather than later on the thread that runs the task.
     */
    public TaskRunner(MeasurementHolder holder) {
        this.kind = 9;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    /**
     * Fixes kind 8, whose branch calls runUploads on the bootstrap's controller; a null bootstrap
     * fails immediately.
     */
    public TaskRunner(UploadBootstrap bootstrap, boolean unused) {
        this.kind = 8;
        Objects.requireNonNull(bootstrap);
        this.target = bootstrap;
    }

    /**
     * Fixes kind 12, which runs the full upload-controller setup sequence in run(); a null
     * controller fails here.
     */
    public TaskRunner(UploadController controller, WorkToken token) {
        Objects.requireNonNull(controller);
        this.kind = 12;
        this.target = controller;
    }

    // Takes jobs from the job engine first, then from the compat queue, until none is left.
    private final void drainQueue() {
        // Each pass takes exactly one job, handles it and completes it before looking for the
        // next; the loop ends only through the return when both sources are empty.
        while(true) {
            a_2 service = ((ServiceBinder)this.target).service;
            JobHandle engine = service.w;
            QueuedJob job = null;
            // Without a job engine, only the fallback list held on the service is checked.
            if(engine != null) {
                JobWorkItem item = null;
                // Reading params and calling dequeueWork both happen under engine.lock; a null
                // params yields no item, so the fallback list is tried next.
                synchronized(engine.lock) {
                    JobParameters params = engine.params;
                    if(params != null) {
                        try {
                            item = params.dequeueWork();
                        }
                        catch(SecurityException securityException) {
                            Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", securityException);
                        }
                    }
                }
                if(item != null) {
                    // The extras are given the service's class loader before anything reads them,
                    // so parcelled extras can be unmarshalled with the app's own classes.
                    item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                    job = new WorkItemJob(engine, item);
                }
            }
            if(job == null) {
                // The fallback list is read under its own monitor and always gives up its oldest
                // entry (index 0), so jobs come out first in, first out.
                synchronized(service.A) {
                    if(service.A.size() > 0) {
                        job = service.A.remove(0);
                    }
                }
            }
            if(job == null) {
                ((ServiceBinder)this.target).handler.post(new TaskRunner(this, 20));
                return;
            }

            Intent intent = job.getIntent();
            // Cast to the messaging background service only to reach its main looper below.
            Context context = (FlutterFirebaseMessagingBackgroundService)((ServiceBinder)this.target).service;
            handled: {
                // A stored callback_handle of 0, which is also the default when the key is
                // missing, means no Dart background handler is registered; the message is then
                // logged and dropped, but the job is still completed.
                if(e2_2.a_3.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE).getLong("callback_handle", 0L) != 0L) {
                    List queue = FlutterFirebaseMessagingBackgroundService.D;
                    // The started check and the add are made under the shared queue's monitor, so
                    // they form one step for any code that locks the same list.
                    synchronized(queue) {
                        // The intent waits in the queue until the background service has started.
                        if(!FlutterFirebaseMessagingBackgroundService.E.x.get()) {
                            Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.");
                            queue.add(intent);
                            // Leaving the block skips the latch wait but still reaches
                            // job.complete(), so a job is acknowledged even when its intent is
                            // only queued for later.
                            break handled;
                        }
                    }
                    // This thread waits on a one-count latch handed to IntentDelivery on the main
                    // looper and continues only once that latch is counted down, so messages are
                    // delivered strictly one after another.
                    CountDownLatch latch = new CountDownLatch(1);
                    new Handler(context.getMainLooper()).post(new IntentDelivery(13, intent, latch));
                    try {
                        latch.await();
                    }
                    catch(InterruptedException interruptedException) {
                        Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", interruptedException);
                    }
                }
                else {
                    Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                }
            }
            // Reached on all three paths (delivered, queued, no handler registered), so every job
            // taken from either source is completed exactly once.
            job.complete();
        }
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw; none falls through into the next.
        switch(this.kind) {
            case 0: {
                Object value = ((StateHolder)this.target).value;
                return;
            }
            case 1: {
                Worker worker = (Worker)this.target;
                try {
                    // The value doWork returns is set, or any Throwable it throws is set as the
                    // exception, so whoever waits on the worker always receives an outcome.
                    worker.B.set(worker.doWork());
                    return;
                }
                catch(Throwable throwable) {
                    worker.B.setException(throwable);
                    return;
                }
            }
            case 2: {
                AppSetIdStore store = (AppSetIdStore)this.target;
                // -1 is the sentinel for a last-used time that was never recorded.
                long lastUsed = AppSetIdStore.getPreferences(store.context).getLong("app_set_id_last_used_time", -1L);
                // The app set ID expires 390 days after its last use.
                long expiry = lastUsed == -1L ? -1L : lastUsed + 33696000000L;
                // The ID is cleared only when a time was recorded and the current time is strictly
                // later than the expiry.
                if(expiry == -1L || System.currentTimeMillis() <= expiry) {
                    return;
                }
                Context context = store.context;
                // commit() writes synchronously and returns false on failure; each failure is
                // logged on its own, and the second removal is attempted even if the first fails.
                if(!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                    Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
                }
                // The last-used time is removed from the app_set_id_storage preferences directly,
                // while the ID itself goes through getPreferences.
                if(!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                    Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.getPackageName());
                }
                return;
            }
            case 3: {
                AutoScroller scroller = (AutoScroller)this.target;
                // With the animating flag cleared, this returns without reposting, which ends the
                // frame loop.
                if(!scroller.animating) {
                    return;
                }
                // A pending reset restarts the animator's timing at the current time, with no stop
                // time and a stopValue of 0.5, and runs once before the first scroll step.
                if(scroller.needsReset) {
                    scroller.needsReset = false;
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    ScrollAnimator resetAnimator = scroller.animator;
                    resetAnimator.startTime = startTime;
                    resetAnimator.stopTime = -1L;
                    resetAnimator.lastTime = startTime;
                    resetAnimator.stopValue = 0.5f;
                }
                ScrollAnimator animator = scroller.animator;
                // Scrolling continues while no stop time is set, or until the ramp-down window
                // after it ends; for example, stopTime 1,000 and rampDownDuration 500 keep it
                // going until time 1,500.
                if(animator.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= animator.stopTime + animator.rampDownDuration) {
                    if(scroller.canScroll()) {
                        // A single cancel event (ACTION_CANCEL) is sent once per start, so the view
                        // drops the touch gesture it was tracking before scrolling takes over.
                        if(scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long eventTime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            scroller.view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if(animator.lastTime == 0L) {
                            // A lastTime of 0 means timing was never started; the reset block
                            // above sets it, so this throws only if no reset ever ran.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = animator.valueAt(now);
                        // 4v(1−v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5; it is then scaled
                        // by the elapsed milliseconds and deltaScale. For example, v=0.5, 16 ms
                        // and deltaScale 10 give 160 pixels, and the cast truncates toward zero.
                        int delta = (int)((value * 4.0f + -4.0f * value * value) * (now - animator.lastTime) * animator.deltaScale);
                        // lastTime is updated only after the delta is computed, so each frame
                        // measures just its own elapsed time.
                        animator.lastTime = now;
                        scroller.listView.scrollListBy(delta);
                        // Reposts this same runner for the next animation frame; the loop ends
                        // only through the early return above or the stop below.
                        scroller.view.postOnAnimation(this);
                        return;
                    }
                }
                // Reached once the ramp-down window has passed or the list can no longer scroll;
                // clearing the flag stops further frames.
                scroller.animating = false;
                return;
            }
            case 4: {
                ErrorResult error = new ErrorResult("Web view timed out.", 4);
                // The atomic getAndSet(null) hands the callback out at most once: after this or
                // any other getAndSet takes it, later calls see null and deliver nothing.
                ResultCallback callback = ((ResponseHandler)this.target).callback.getAndSet(null);
                if(callback != null) {
                    callback.deliver(error.build());
                }
                return;
            }
            case 5: {
                ((RequestTimeout)this.target).expire();
                return;
            }
            case 6: {
                ((ViewHolderTask)this.target).update();
                return;
            }
            case 7: {
                ((Flusher)this.target).flush();
                return;
            }
            case 8: {
                ((UploadBootstrap)this.target).controller.runUploads();
                return;
            }
            case 9: {
                DatabaseHelper helper = ((MeasurementHolder)this.target).helper;
                Context context = helper.host.appContext;
                // Builds the component for the measurement service class inside this app's own
                // package and passes it to the helper.
                helper.onServiceComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 10: {
                // Here the target is a PairedTask whose second element carries the
                // MeasurementHolder.
                DatabaseHelper helper = ((MeasurementHolder)((PairedTask)this.target).second).helper;
                EventDispatcher dispatcher = helper.host.dispatcher;
                AppMeasurementContext.requireInitialized(dispatcher);
                // MeasurementTask kind 0 is posted only after the dispatcher passes
                // requireInitialized.
                dispatcher.post(new MeasurementTask(helper, 0));
                return;
            }
            case 11: {
                BackgroundTask backgroundTask = (BackgroundTask)this.target;
                MeasurementService service = backgroundTask.owner.service;
                // The thread check runs before any service state is touched; it runs again before
                // inBackground is set.
                service.checkThread();
                AppMeasurementContext context = service.host;
                AppLogger logger = context.logger;
                AppMeasurementContext.requireInitialized(logger);
                logger.info.write("Application going to the background");
                AppLifecycleTracker lifecycleTracker = context.lifecycle;
                AppMeasurementContext.requireStarted(lifecycleTracker);
                // The background state is recorded in the lifecycle tracker first and then on the
                // service itself.
                lifecycleTracker.backgroundState.set(true);
                service.checkThread();
                service.inBackground = true;
                AppSettings settings = context.settings;
                // Bundle recording happens only when settings are not suppressed: it records
                // elapsedMillis with both flags false, then cancels the tracker's callback.
                if(!settings.isSuppressed()) {
                    BundleTracker bundleTracker = service.tracker;
                    bundleTracker.record(backgroundTask.elapsedMillis, false, false);
                    bundleTracker.callback.cancel();
                }
                AppLogger backgroundLogger = context.logger;
                AppMeasurementContext.requireInitialized(backgroundLogger);
                backgroundLogger.verbose.writeValue(backgroundTask.timestampMillis, "Application backgrounded at: timestamp_millis");
                TriggerManager triggerManager = context.triggers;
                AppMeasurementContext.requireActive(triggerManager);
                triggerManager.checkThread();
                triggerManager.checkInitialized();
                AppMeasurementContext triggerContext = triggerManager.host;
                DatabaseHelper databaseHelper = triggerContext.getDatabaseHelper();
                databaseHelper.checkThread();
                databaseHelper.checkInitialized();
                // Skipped when the helper reports true and the stored version is below 242600.
                sendRequest: {
                    if(databaseHelper.hasService()) {
                        SettingsStore store = databaseHelper.host.settingsStore;
                        AppMeasurementContext.requireStarted(store);
                        if(store.getVersion() < 242600) {
                            break sendRequest;
                        }
                    }
                    DatabaseHelper requestHelper = triggerContext.getDatabaseHelper();
                    requestHelper.checkThread();
                    requestHelper.checkInitialized();
                    // The request is created with true and enqueued as a kind-2 BatchTask on the
                    // same helper that built it.
                    ScheduleRequest scheduleRequest = requestHelper.createRequest(true);
                    requestHelper.enqueue(new BatchTask(requestHelper, scheduleRequest, 2));
                }
                // Batch-upload scheduling below runs only when the BATCH_UPLOAD_ENABLED flag is
                // on; otherwise the branch ends here.
                if(!settings.isFlagEnabled(null, ConfigFlags.BATCH_UPLOAD_ENABLED)) {
                    return;
                }
                SettingsStore settingsStore = context.settingsStore;
                AppMeasurementContext.requireStarted(settingsStore);
                Context appContext = context.appContext;
                // Fast-upload packages use a fixed 1,000 ms latency, while all others read
                // UPLOAD_LATENCY for their package name.
                long latency = settingsStore.isFastUploadApp(appContext.getPackageName(), settings.overrideValue) ? 1000L : settings.getLong(appContext.getPackageName(), ConfigFlags.UPLOAD_LATENCY);
                AppMeasurementContext.requireInitialized(backgroundLogger);
                backgroundLogger.debug.writeValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                AppMeasurementContext.requirePresent(context.batchScheduler);
                context.batchScheduler.schedule(latency);
                return;
            }
            case 12: {
                UploadController controller = (UploadController)this.target;
                // Setup must run on the upload worker's thread, so that is checked before anything
                // is built.
                controller.getWorker().checkThread();
                // Components are built in a fixed order, and each is initialized before it is
                // stored on the controller.
                controller.listener = new UploadListener(controller);
                ServiceEngine serviceEngine = new ServiceEngine(controller);
                serviceEngine.initialize();
                controller.engine = serviceEngine;
                AppSettings settings = controller.getSettings();
                AppContextHolder contextHolder = controller.contextHolder;
                // A null context holder is rejected before it is assigned to the settings.
                Checks.notNull(contextHolder);
                settings.contextHolder = contextHolder;
                UploadTask uploadTask = new UploadTask(controller);
                uploadTask.initialize();
                controller.uploadTask = uploadTask;
                ChannelTask channelTask = new ChannelTask(controller);
                channelTask.initialize();
                controller.channelTask = channelTask;
                TimerTask timerTask = new TimerTask(controller, 1);
                timerTask.initialize();
                controller.timerTask = timerTask;
                DeferredUploader deferredUploader = new DeferredUploader(controller);
                deferredUploader.initialize();
                controller.deferredUploader = deferredUploader;
                controller.bootstrap = new UploadBootstrap(controller);
                // A mismatch in component counts is only logged; setup continues and the
                // initialized flag is still set.
                if(controller.initializedCount != controller.componentCount) {
                    controller.getLogger().errors.writeValues(controller.initializedCount, controller.componentCount, "Not all upload components initialized");
                }
                controller.initialized.set(true);
                controller.getLogger().debug.write("UploadController is now fully initialized");
                controller.getWorker().checkThread();
                ServiceEngine preparedEngine = controller.engine;
                UploadController.ensureInitialized(preparedEngine);
                // The engine is prepared before stale rows are removed and before uploads run.
                preparedEngine.prepare();
                ServiceEngine cleanupEngine = controller.engine;
                UploadController.ensureInitialized(cleanupEngine);
                cleanupEngine.checkThread();
                cleanupEngine.checkInitialized();
                // Cleanup runs only when a database is available and the max age is non-zero, so a
                // max age of 0 turns it off.
                if(cleanupEngine.hasDatabase() && (Long)ConfigFlags.TRIGGER_URI_MAX_AGE.get(null) != 0L) {
                    SQLiteDatabase database = cleanupEngine.getDatabase();
                    AppMeasurementContext context = cleanupEngine.host;
                    context.clock.getClass();
                    // Deletes rows whose timestamp differs from now by more than the max age in
                    // either direction. With now 10,000 and max age 3,000, rows at 6,000 or 14,000
                    // are deleted and a row at 7,000 is kept.
                    int rowsDeleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(ConfigFlags.TRIGGER_URI_MAX_AGE.get(null))});
                    if(rowsDeleted > 0) {
                        AppLogger logger = context.logger;
                        AppMeasurementContext.requireInitialized(logger);
                        logger.debug.writeValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // A lastUpload of 0 means none was ever recorded; seeding it with the current time
                // makes the first interval count from now.
                if(controller.uploadTask.lastUpload.get() == 0L) {
                    controller.getClock().getClass();
                    controller.uploadTask.lastUpload.set(System.currentTimeMillis());
                }
                // Uploads start only after every step above has finished.
                controller.runUploads();
                return;
            }
            case 13: {
                AppMeasurementContext context = (AppMeasurementContext)((MeasurementRef)this.target).value;
                AppMeasurementContext.requirePresent(context.batchScheduler);
                // Schedules the batch upload using the UPLOAD_DELAY flag value as its delay.
                context.batchScheduler.schedule((Long)ConfigFlags.UPLOAD_DELAY.get(null));
                return;
            }
            case 14: {
                AppMeasurementContext context = (AppMeasurementContext)this.target;
                SettingsStore settingsStore = context.settingsStore;
                AppMeasurementContext.requireStarted(settingsStore);
                settingsStore.checkThread();
                // Only an eligibility of exactly 1 registers a trigger; any other value logs a
                // warning and stops.
                if(settingsStore.getEligibility() == 1L) {
                    TriggerManager triggerManager = context.triggers;
                    AppMeasurementContext.requireActive(triggerManager);
                    triggerManager.checkThread();
                    UploadScheduler uploadScheduler = triggerManager.scheduler;
                    // An existing scheduler is stopped before the new work starts; a null
                    // scheduler is skipped.
                    if(uploadScheduler != null) {
                        uploadScheduler.stop();
                    }
                    AppMeasurementContext.requireActive(triggerManager);
                    // Each call starts a new Thread running ThreadTask kind 3, so registration
                    // happens off the calling thread.
                    new Thread(new ThreadTask(triggerManager, 3)).start();
                    return;
                }
                AppLogger logger = context.logger;
                AppMeasurementContext.requireInitialized(logger);
                logger.warnings.write("registerTrigger called but app not eligible");
                return;
            }
            case 15: {
                WakeLockHolder wakeLock = (WakeLockHolder)this.target;
                // The held check and the release steps happen under the wake lock's own lock.
                synchronized(wakeLock.lock) {
                    if(wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clearAll();
                        // If clearAll leaves the lock still held, refCount is set to 1 and
                        // release() is called once more.
                        if(wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                    return;
                }
            }
            case 16: {
                ((DialogHost)this.target).dismissListener.onDismiss(null);
                return;
            }
            case 17: {
                FragmentState fragmentState = (FragmentState)this.target;
                if(fragmentState.animationInfo != null) {
                    if(fragmentState.animationInfo == null) {
                        ObserverWrapper observerWrapper = new ObserverWrapper(5, false);
                        Object defaultTransition = FragmentState.DEFAULT_TRANSITION;
                        observerWrapper.first = defaultTransition;
                        observerWrapper.second = defaultTransition;
                        observerWrapper.third = defaultTransition;
                        observerWrapper.extra = null;
                        fragmentState.animationInfo = observerWrapper;
                    }
                    fragmentState.animationInfo.getClass();
                }
                return;
            }
            case 18: {
                ((FragmentRegistry)this.target).getClass();
                // This branch always throws IllegalStateException; a null target throws
                // NullPointerException from getClass() first.
                throw new IllegalStateException("FragmentManager has not been attached to a host.");
            }
            case 19: {
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker)this.target;
                String className = trackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing or empty delegate class name gives a FailureResult, not a retry.
                if(TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.G, "No worker to delegate to.");
                    trackingWorker.E.set(new FailureResult());
                    return;
                }
                trackingWorker.F = trackingWorker.getWorkerFactory().a(trackingWorker.getApplicationContext(), className, trackingWorker.B);
                // If the worker factory produces no delegate, the result is also a failure.
                if(trackingWorker.F == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.G, "No worker to delegate to.");
                    trackingWorker.E.set(new FailureResult());
                    return;
                }
                WorkEntry workEntry = WorkRuntime.getInstance(trackingWorker.getApplicationContext()).database.workSpecs().find(trackingWorker.getId().toString());
                // The worker's own work spec is looked up by its id; if none is found, the result
                // is a failure.
                if(workEntry == null) {
                    trackingWorker.E.set(new FailureResult());
                    return;
                }
                ConstraintsChecker constraintsChecker = new ConstraintsChecker(trackingWorker.getApplicationContext(), trackingWorker.getTaskExecutor(), trackingWorker);
                // The checker tracks only this one work entry, so areMet is judged for this
                // worker's id alone.
                constraintsChecker.replace(Collections.singletonList(workEntry));
                if(constraintsChecker.areMet(trackingWorker.getId().toString())) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.G, TextUtil.concat("Constraints met for delegate ", className));
                    try {
                        ListenableResult result = trackingWorker.F.startWork();
                        // A PairedTask of kind 25 is added as a listener on the delegate's result
                        // and runs on the background executor once that result completes.
                        result.addListener(new PairedTask(trackingWorker, result, 25, false), trackingWorker.getBackgroundExecutor());
                        return;
                    }
                    catch(Throwable throwable) {
                        WorkLogger.get().debug(ConstraintTrackingWorker.G, StringJoin.join("Delegated worker ", className, " threw exception in startWork."), new Throwable[]{throwable});
                        // When startWork throws, a flag read under the worker's lock decides the
                        // outcome: set gives RetryResult, clear gives FailureResult.
                        synchronized(trackingWorker.C) {
                            if(trackingWorker.D) {
                                WorkLogger.get().debug(ConstraintTrackingWorker.G, "Constraints were unmet, Retrying.");
                                trackingWorker.E.set(new RetryResult());
                            }
                            else {
                                trackingWorker.E.set(new FailureResult());
                            }
                            return;
                        }
                    }
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.G, StringJoin.join("Constraints not met for delegate ", className, ". Requesting retry."));
                // Unmet constraints give a retry rather than a failure.
                trackingWorker.E.set(new RetryResult());
                return;
            }
            case 20: {
                ((a_2)((ServiceBinder)((TaskRunner)this.target).target).service).c();
                return;
            }
            case 21: {
                // Drains on the calling thread, which blocks on each message in turn.
                drainQueue();
                return;
            }
            case 22: {
                Mc cleaner = (Mc)this.target;
                cleaner.getClass();
                // Blocks on the reference queue for good; an interrupt only resets the flag.
                while(true) {
                    try {
                        cleaner.c((TrackedReference)cleaner.y.remove());
                    }
                    catch(InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 23: {
                LiveData liveData = (LiveData)this.target;
                Object pendingValue;
                synchronized(liveData.mDataLock) {
                    pendingValue = liveData.mPendingData;
                    // Resetting the pending slot to NOT_SET under the data lock lets the next
                    // postValue schedule a fresh dispatch instead of only replacing the pending
                    // value.
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                LiveData.assertMainThread("setValue");
                // The version is bumped before the data is stored, so observers that compare
                // versions see the new value; dispatchingValue(null) then notifies all observers.
                liveData.mVersion += 1;
                liveData.mData = pendingValue;
                liveData.dispatchingValue(null);
                return;
            }
            case 24: {
                AdListener adListener = ((AdRequestHolder)this.target).owner.listener;
                if(adListener == null) {
                    return;
                }
                try {
                    // A null listener means nothing is sent; a RemoteException is logged rather
                    // than rethrown.
                    adListener.onAdFailedToLoad(1);
                    return;
                }
                catch(RemoteException remoteException) {
                    AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    return;
                }
            }
            case 25: {
                AdListener adListener = ((AdRequestTask)this.target).listener;
                if(adListener == null) {
                    return;
                }
                try {
                    // Same handling as kind 24, but the listener comes directly from the
                    // AdRequestTask.
                    adListener.onAdFailedToLoad(1);
                    return;
                }
                catch(RemoteException remoteException) {
                    AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    return;
                }
            }
            case 26: {
                D9 adCallback = ((AdCompleteTask)this.target).callback;
                if(adCallback == null) {
                    return;
                }
                try {
                    // The completion callback receives an empty list; a RemoteException is logged
                    // and not rethrown.
                    adCallback.p2(Collections.emptyList());
                    return;
                }
                catch(RemoteException remoteException) {
                    AdLog.warn("Could not notify onComplete event.", remoteException);
                    return;
                }
            }
            case 27: {
                wc remoteCallback = (wc)this.target;
                if(remoteCallback == null) {
                    return;
                }
                try {
                    // Skipped when the target is null, and a RemoteException from the call is
                    // logged.
                    remoteCallback.y(1);
                    return;
                }
                catch(RemoteException remoteException) {
                    AdLog.error("#007 Could not call remote method.", remoteException);
                    return;
                }
            }
            case 28: {
                m_2 requestManager = (m_2)this.target;
                requestManager.y.b(requestManager);
                return;
            }
            default: {
                ((TaskQueue)this.target).process();
                return;
            }
        }
    }
}
