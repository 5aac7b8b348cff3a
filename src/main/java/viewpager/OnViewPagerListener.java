package viewpager;

/** Page events of DayViewPagerLayoutManager (one full-screen item per page). */
public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** A page came to rest; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);

    /** A page left the screen; isNext when the list moved forward. */
    void onPageRelease(boolean isNext, int position);
}
