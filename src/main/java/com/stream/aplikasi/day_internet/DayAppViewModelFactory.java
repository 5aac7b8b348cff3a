/*
 * Builds the app's screen view models. One process-wide factory holds an Application and a
 * DayRepository and passes both to the constructor of whichever of its view model classes is
 * requested. getInstance creates that factory lazily under double-checked locking and calls
 * RepositoryFactory.create() once, so every view model it makes shares the same repository.
 * ViewModelProvider calls create when a store has no cached view model for a class; create tests
 * the requested class against the known classes in a fixed order and throws for any other class.
 */
package com.stream.aplikasi.day_internet;

import app.data.DayRepository;
import app.data.RepositoryFactory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.stream.aplikasi.day_viewmodel.DayAViewModel;
import com.stream.aplikasi.day_viewmodel.DayAaViewModel;
import com.stream.aplikasi.day_viewmodel.DayBViewModel;
import com.stream.aplikasi.day_viewmodel.DayBbViewModel;
import com.stream.aplikasi.day_viewmodel.DayCViewModel;
import com.stream.aplikasi.day_viewmodel.DayCcViewModel;
import com.stream.aplikasi.day_viewmodel.DayDViewModel;
import com.stream.aplikasi.day_viewmodel.DayEViewModel;
import com.stream.aplikasi.day_viewmodel.DayFViewModel;
import com.stream.aplikasi.day_viewmodel.DayGViewModel;
import com.stream.aplikasi.day_viewmodel.DayHViewModel;
import com.stream.aplikasi.day_viewmodel.DayIViewModel;
import com.stream.aplikasi.day_viewmodel.DayJViewModel;
import com.stream.aplikasi.day_viewmodel.DayKViewModel;
import com.stream.aplikasi.day_viewmodel.DayLViewModel;
import com.stream.aplikasi.day_viewmodel.DayMViewModel;
import com.stream.aplikasi.day_viewmodel.DayNViewModel;
import com.stream.aplikasi.day_viewmodel.DayOViewModel;
import com.stream.aplikasi.day_viewmodel.DayPViewModel;
import com.stream.aplikasi.day_viewmodel.DayQViewModel;
import com.stream.aplikasi.day_viewmodel.DayRViewModel;
import com.stream.aplikasi.day_viewmodel.DaySViewModel;
import com.stream.aplikasi.day_viewmodel.DayTViewModel;
import com.stream.aplikasi.day_viewmodel.DayUViewModel;
import com.stream.aplikasi.day_viewmodel.DayVViewModel;
import com.stream.aplikasi.day_viewmodel.DayWViewModel;
import com.stream.aplikasi.day_viewmodel.DayXViewModel;
import com.stream.aplikasi.day_viewmodel.DayYViewModel;
import com.stream.aplikasi.day_viewmodel.DayZViewModel;

/**
 * Extends NewInstanceFactory so it can be handed to ViewModelProvider; only create is overridden,
 * so every request goes through the chain below rather than a reflective no-argument constructor.
 */
public class DayAppViewModelFactory extends ViewModelProvider.NewInstanceFactory{
    /**
     * Volatile so that a thread which reads a non-null value outside the lock sees a fully built
     * factory; the unlocked first check in getInstance relies on this.
     */
    public static volatile DayAppViewModelFactory instance;
    public final Application application;
    /**
     * Shared by every view model this factory creates; on the getInstance path it comes from
     * RepositoryFactory.create().
     */
    public final DayRepository repository;

    /**
     * Public, so code can also build a factory with its own application and repository; such a
     * factory is separate from instance and does not replace it.
     */
    public DayAppViewModelFactory(Application application, DayRepository repository){
        this.application = application;
        this.repository = repository;
    }

    /**
     * Only the first call's application is kept: once instance is set, later calls return the same
     * factory and ignore their argument. The outer check skips the lock on the common path. The
     * inner check stops two threads that both saw null from each building a factory and calling
     * RepositoryFactory.create() twice.
     */
    public static DayAppViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (DayAppViewModelFactory.class) {
                if (instance == null) {
                    instance = new DayAppViewModelFactory(application, RepositoryFactory.create());
                }
            }
        }

        return instance;
    }

    /**
     * Each branch tests modelClass.isAssignableFrom(X), which is true when the requested class is
     * X or a supertype of X, so the first match wins. For example, asking for ViewModel.class
     * itself returns a DayCViewModel because that class is tested first, and reordering the
     * branches changes such results. For an exact request such as DayKViewModel.class, the cast to
     * T is sound because the new object is of the requested class. A new instance is built on
     * every call; caching is left to the caller's ViewModelStore.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if(modelClass.isAssignableFrom(DayCViewModel.class)) {
            return (T) new DayCViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayHViewModel.class)) {
            return (T) new DayHViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayUViewModel.class)) {
            return (T) new DayUViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayCcViewModel.class)) {
            return (T) new DayCcViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DaySViewModel.class)) {
            return (T) new DaySViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayWViewModel.class)) {
            return (T) new DayWViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayZViewModel.class)) {
            return (T) new DayZViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayPViewModel.class)) {
            return (T) new DayPViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayGViewModel.class)) {
            return (T) new DayGViewModel(application, repository);
        } else if(modelClass.isAssignableFrom(DayEViewModel.class)) {
            return (T) new DayEViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayXViewModel.class)) {
            return (T) new DayXViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayJViewModel.class)) {
            return (T) new DayJViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayQViewModel.class)) {
            return (T) new DayQViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayKViewModel.class)) {
            return (T) new DayKViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayNViewModel.class)) {
            return (T) new DayNViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayMViewModel.class)) {
            return (T) new DayMViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayDViewModel.class)) {
            return (T) new DayDViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayLViewModel.class)) {
            return (T) new DayLViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayRViewModel.class)) {
            return (T) new DayRViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayAaViewModel.class)) {
            return (T) new DayAaViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayBViewModel.class)) {
            return (T) new DayBViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayBbViewModel.class)) {
            return (T) new DayBbViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayAViewModel.class)) {
            return (T) new DayAViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayIViewModel.class)) {
            return (T) new DayIViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayFViewModel.class)) {
            return (T) new DayFViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayTViewModel.class)) {
            return (T) new DayTViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayYViewModel.class)) {
            return (T) new DayYViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayOViewModel.class)) {
            return (T) new DayOViewModel(application, repository);
        }else if(modelClass.isAssignableFrom(DayVViewModel.class)) {
            return (T) new DayVViewModel(application, repository);
        }

        // Reached when no listed class equals the requested class or extends it, for example a
        // view model class that is not in the chain above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
