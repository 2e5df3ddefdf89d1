/*
 * Robolectric tests for UI-side TaskRunner kinds. list() builds a laid-out 100×200 ListView of 50
 * items that counts ACTION_CANCEL touch events. It keeps the runnable posted for the next
 * animation frame instead of scheduling it. step() runs that runnable once and returns whatever it
 * posts in turn, so null means the scroll stopped. Other cases cover kinds 6, 16, 18, 23 and 28,
 * and the coalescing of LiveData posts.
 */
package scroll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.view.animation.AnimationUtils;
import android.widget.*;
import androidx.lifecycle.LiveData;
import com.bumptech.glide.m_2;
import fragments.DialogHost;
import fragments.FragmentRegistry;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import task.dispatch.TaskRunner;
import views.ViewHolderTask;

@RunWith(RobolectricTestRunner.class)
public class UiTasksTest {
    int cancels;
    Runnable posted;

    ListView list() {
        ListView list = new ListView(RuntimeEnvironment.getApplication()) {
            @Override public boolean onTouchEvent(MotionEvent e) {
                cancels += e.getAction() == MotionEvent.ACTION_CANCEL ? 1 : 0;
                return super.onTouchEvent(e);
            }
            @Override public void postOnAnimation(Runnable r) { posted = r; }
        };
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, Collections.nCopies(50, "x")));
        int exactly = View.MeasureSpec.EXACTLY;
        // OR-ing EXACTLY with a size builds an exact MeasureSpec, as 100 and 200 fit below the
        // mode bits.
        list.measure(exactly | 100, exactly | 200);
        list.layout(0, 0, 100, 200);
        return list;
    }

    Runnable step() {
        Runnable r = posted;
        posted = null;
        r.run();
        return posted;
    }

    @Test
    public void scrollSteps() {
        ListView list = list();
        AutoScroller scroller = new AutoScroller(list, new ScrollAnimator(100, 100, 0.02f));
        scroller.start();
        assertNotNull(step());
        SystemClock.sleep(1000);
        assertNotNull(step());
        assertEquals(-20, list.getChildAt(0).getTop());
        assertEquals(1, cancels);
        // Setting stopTime starts the ramp down. After 200 ms, past the 100 ms rampDownDuration,
        // valueAt gives stopValue + (1 - stopValue) × 1 = 1, and the step posts nothing.
        scroller.animator.stopTime = AnimationUtils.currentAnimationTimeMillis();
        SystemClock.sleep(200);
        assertNull(step());
        assertFalse(scroller.animating);
        // A fresh list is at its top, so scrolling up with a negative deltaScale stops on the
        // first step.
        AutoScroller up = new AutoScroller(list(), new ScrollAnimator(100, 100, -1f));
        up.start();
        assertNull(step());
        assertFalse(up.animating);
        AutoScroller unstarted = new AutoScroller(list(), new ScrollAnimator(100, 100, 1f));
        // Only animating is set; start() would also raise needsReset and needsCancel, and without
        // them kind 3 throws.
        unstarted.animating = true;
        assertThrows(RuntimeException.class, () -> new TaskRunner(unstarted, 3).run());
    }

    @Test
    public void otherUiTasks() {
        ViewHolderTask holder = new ViewHolderTask(new TextView(RuntimeEnvironment.getApplication()));
        holder.text = "new";
        new TaskRunner(holder, 6).run();
        assertEquals("new", holder.view.getText().toString());
        List<Object> dismissed = new ArrayList<>();
        // Kind 16 hands null to the DialogHost's callback exactly once.
        new TaskRunner(new DialogHost(dismissed::add), 16).run();
        assertEquals(Collections.singletonList(null), dismissed);
        // Kind 18 on a new FragmentRegistry throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunner(new FragmentRegistry(), 18).run());
        m_2 manager = new m_2(new m_2.Lifecycle());
        new TaskRunner(manager, 28).run();
        assertTrue(manager.y.listeners.contains(manager));
    }

    @Test
    public void liveDataPost() throws Exception {
        LiveData data = new LiveData();
        List<Object> seen = new ArrayList<>();
        data.observers.add(seen::add);
        // Two posts before the main looper runs collapse into one dispatch: observers see only
        // "b", and the version rises once, to 1.
        data.postValue("a");
        data.postValue("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("b"), seen);
        assertEquals(1, data.mVersion);
        // Kind 23 run on a thread other than main fails with IllegalStateException, wrapped by the
        // executor's future.
        assertEquals(IllegalStateException.class, assertThrows(ExecutionException.class,
                () -> Executors.newSingleThreadExecutor().submit(new TaskRunner(data, 23)).get()).getCause().getClass());
    }
}
