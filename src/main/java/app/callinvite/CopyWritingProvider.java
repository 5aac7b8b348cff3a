/*
 * Holds one process-wide set of server-supplied texts, grouped into lists by call situation, and
 * picks a random entry from a list on request. fetchCopyWriting loads the set for AppInfo.country
 * and stores it in copyWriting. Until a fetch succeeds, and whenever the chosen list is empty,
 * each picker returns an empty string. A failed fetch leaves any earlier set in place, so callers
 * see the most recent successful result or none.
 */
package app.callinvite;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.config.AppInfo;

import app.data.DayRepository;

import com.stream.aplikasi.day_model.DayCopyWritingModel;

import java.util.Random;

public class CopyWritingProvider {

    /**
     * Created on the first getInstance call.
     */
    public static CopyWritingProvider instance;
    /**
     * Null until the first successful fetch; every random method reads it directly on each call.
     */
    public DayCopyWritingModel copyWriting;

    public static CopyWritingProvider getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (CopyWritingProvider.class) {
                if (instance == null) {
                    instance = new CopyWritingProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Picks uniformly from the list. For example, with three entries nextInt(3) yields 0, 1 or 2,
     * the index of the returned string.
     */
    public String randomInviteWait15s() {
        // The size check guards nextInt, which throws when its bound is zero.
        if (copyWriting != null && copyWriting.getInviteWait15s().size() > 0) {
            int count = copyWriting.getInviteWait15s().size();
            // A new Random is made per call, so no state is kept between picks.
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getInviteWait15s().get(index);
        }
        return "";
    }

    /**
     * Same selection as randomInviteWait15s, over the call-recommend list, with the same
     * empty-string result when nothing is loaded.
     */
    public String randomCallRecommend() {
        if (copyWriting != null && copyWriting.getCallRecommend().size() > 0) {
            int count = copyWriting.getCallRecommend().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getCallRecommend().get(index);
        }
        return "";
    }

    public String randomCallUnRecommend() {
        if (copyWriting != null && copyWriting.getCallUnRecommend().size() > 0) {
            int count = copyWriting.getCallUnRecommend().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getCallUnRecommend().get(index);
        }
        return "";
    }

    public String randomInviteOffline() {
        if (copyWriting != null && copyWriting.getInviteOffline().size() > 0) {
            int count = copyWriting.getInviteOffline().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getInviteOffline().get(index);
        }
        return "";
    }

    public String randomInviteBusy() {
        if (copyWriting != null && copyWriting.getInviteBusy().size() > 0) {
            int count = copyWriting.getInviteBusy().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getInviteBusy().get(index);
        }
        return "";
    }

    /**
     * Same selection over the reject list; callers must handle an empty string before the texts
     * arrive.
     */
    public String randomInviteReject() {
        if (copyWriting != null && copyWriting.getInviteReject().size() > 0) {
            int count = copyWriting.getInviteReject().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getInviteReject().get(index);
        }
        return "";
    }

    public String randomInviteTimeout() {
        if (copyWriting != null && copyWriting.getInviteTimeout().size() > 0) {
            int count = copyWriting.getInviteTimeout().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getInviteTimeout().get(index);
        }
        return "";
    }

    public String randomInviteWait15sAfter() {
        if (copyWriting != null && copyWriting.getInviteWait15sAfter().size() > 0) {
            int count = copyWriting.getInviteWait15sAfter().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getInviteWait15sAfter().get(index);
        }
        return "";
    }

    public String randomJoinFail() {
        if (copyWriting != null && copyWriting.getJoinFail().size() > 0) {
            int count = copyWriting.getJoinFail().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getJoinFail().get(index);
        }
        return "";
    }

    /**
     * Same pattern over the join-waiting list, falling back to an empty string.
     */
    public String randomJoinWaiting() {
        if (copyWriting != null && copyWriting.getJoinWaiting().size() > 0) {
            int count = copyWriting.getJoinWaiting().size();
            Random random = new Random();
            int index = random.nextInt(count);
            return copyWriting.getJoinWaiting().get(index);
        }
        return "";
    }

    /**
     * Requests texts for the country in AppInfo.country at call time; a later change to that value
     * takes effect only on the next fetch.
     */
    public void fetchCopyWriting(DayRepository repository) {
        repository.getCopyWriting(AppInfo.country)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayCopyWritingModel>() {
                    @Override
                    public void onSuccess(DayCopyWritingModel model) {
                        // Replaces the whole set at once, so the pickers switch from empty strings
                        // to real entries after the first success.
                        copyWriting = model;
                    }

                    // Failure is ignored: there is no retry, and the previous set, or null, stays.
                    @Override
                    public void onFailure(int statusCode, String message) {
                    }
                });
    }

}
