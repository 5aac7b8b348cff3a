package app.call;

/**
 * Marks a page that takes no sales-call notice (RTC_SALES_NOTICE); DayCcViewModel refuses it there.
 */
public interface NoticeExcludedActivity {
}
