/*
 * Holds final references to the lists, images and texts of a card list screen. A subclass passes
 * them in once through a positional constructor. Some constructor arguments are taken but not
 * stored, so the argument order and the field order differ.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import widget.CustomView;

public abstract class CardListDayNightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    /**
     * Custom view from the app's widget package, assigned from the last constructor argument.
     */
    @NonNull
    public final CustomView customView;

    // widgetContainer, textView and otherTextView are accepted but not kept as fields
    public CardListDayNightBinding(Object bindingComponent, View view, int localFieldCount,
                                            CardView widgetContainer, ImageView firstImageView, ImageView secondImageView,
                                            RecyclerView firstListView,  RecyclerView secondListView, RecyclerView thirdListView,
                                                TextView textView, TextView otherTextView, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
                                                ImageView thirdImageView, ImageView fourthImageView, CustomView brqxl) {
        // Java requires the super call first. localFieldCount goes on to ViewDataBinding
        // unchanged.
        super(bindingComponent, view, localFieldCount);
        // The CardView argument comes before this one and is skipped, so firstImage is the second
        // view argument.
        this.firstImage = firstImageView;
        this.secondImage = secondImageView;
        this.firstList = firstListView;
        this.secondList = secondListView;
        this.thirdList = thirdListView;
        // The first two TextView arguments are skipped, so firstText gets the third TextView
        // argument, secondText the fourth and thirdText the fifth.
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
        // thirdImage and fourthImage come after all the TextViews in the argument list, not next
        // to the other two images.
        this.thirdImage = thirdImageView;
        this.fourthImage = fourthImageView;
        this.customView = brqxl;
    }


}
