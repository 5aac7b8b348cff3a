package app.recharge;

/**
 * Marks a page on which a sales call is refused when the recharge URLs fail the whitelist check.
 */
public interface RechargeCheckActivity {
}
