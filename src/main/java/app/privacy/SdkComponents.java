package app.privacy;

import androidx.annotation.AnyThread;

import app.install.InstallAttributionProvider;
import app.deeplink.job.DeeplinkResolver;
import app.job.listener.JobListener;
import app.push.job.PushJobListener;
import app.service.StreamService;

/**
 * Combines the component interfaces into a single interface.
 */
@AnyThread
public interface SdkComponents
        extends StreamService, InstallAttributionProvider, DeeplinkResolver, JobListener, PushJobListener
{
}
