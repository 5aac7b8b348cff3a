package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;

/**
 * Bound by the messages root layout (MessageAllDayNightBinding); it holds no state of its own.
 */
public class DayFViewModel extends DayBaseViewModel<DayRepository> {
    public DayFViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }
}
