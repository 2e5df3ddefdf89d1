/*
 * Builds the whole measurement graph in one constructor and provides the guard helpers that
 * components call. It opens the "measurement" preferences, publishes them to ConfigFlag and
 * creates settings before any component. It then creates and initializes the six components in a
 * fixed order. The upload controller and its scheduler come last, after every component field has
 * been set.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import java.time.Clock;

/** Hub that builds and holds the measurement components of one app. */
public final class AppMeasurementContext {
    public final Context appContext;
    final SharedPreferences prefs;
    public final Clock clock = Clock.systemUTC();
    public EventDispatcher dispatcher;
    public AppLogger logger;
    public AppLifecycleTracker lifecycle;
    public AppSettings settings;
    public SettingsStore settingsStore;
    public TriggerManager triggers;
    public DatabaseHelper databaseHelper;
    public final UploadController controller;
    public final UploadScheduler batchScheduler;

    public AppMeasurementContext(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        // This is a shared static, so building a second context points every ConfigFlag at that
        // context's preferences.
        ConfigFlag.prefs = prefs;
        settings = new AppSettings(prefs);
        // Each component is assigned to its field inside the array and then initialized in array
        // order: the dispatcher first and the database helper last.
        for(Component component : new Component[]{dispatcher = new EventDispatcher(this), logger = new AppLogger(this), lifecycle = new AppLifecycleTracker(this), settingsStore = new SettingsStore(this), triggers = new TriggerManager(this), databaseHelper = new DatabaseHelper(this)}) {
            component.initialize();
        }
        controller = new UploadController(this);
        batchScheduler = new UploadScheduler(controller);
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * Only a null check; requireInitialized adds the check on the initialized flag.
     */
    public static void requirePresent(Object component) {
        if(component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Component component) {
        requirePresent(component);
        component.checkInitialized();
    }

    /**
     * Same as requireInitialized, because no separate started state exists here.
     */
    public static void requireStarted(Component component) {
        requireInitialized(component);
    }

    /**
     * Also the same as requireInitialized, because no separate active state exists.
     */
    public static void requireActive(Component component) {
        requireInitialized(component);
    }
}
