package workmanager;

/** Marks a start requested through the work scheduler; TaskRunner's kind-12 constructor takes it without keeping it. */
public final class WorkToken {
}
