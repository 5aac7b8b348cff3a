/*
 * Builds view models that share one Application and one Repository. getInstance lazily creates a
 * single factory and wires a Repository over an ApiService made by the ApiClient singleton. create
 * hands both of them to DayBaseWebViewModel and rejects any other class with
 * IllegalArgumentException.
 */
package com.dallario.streamap.day_base;

import app.http.ApiClient;

import app.repository.ApiService;
import app.repository.Repository;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dallario.streamap.day_viewmodel.DayBaseWebViewModel;

public class DayAppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    public static volatile DayAppViewModelFactory instance;
    public final Application application;
    public final Repository repository;

    public DayAppViewModelFactory(Application application,
                                   Repository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static DayAppViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (DayAppViewModelFactory.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building a factory. The volatile field makes the fully
                // built instance visible to other threads. After the first call, the application
                // argument is ignored.
                if (instance == null) {
                    ApiService service = ApiClient.getInstance()
                            .createService(ApiService.class);
                    Repository repository = Repository.create(service);
                    instance = new DayAppViewModelFactory(
                            application,
                            repository
                    );
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true for DayBaseWebViewModel and for any of its supertypes, so
        // asking for a parent class such as ViewModel also yields a DayBaseWebViewModel.
        if (modelClass.isAssignableFrom(DayBaseWebViewModel.class)) {
            // 返回具体ViewModel
            return (T) new DayBaseWebViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " +
                modelClass.getName());
    }
}
