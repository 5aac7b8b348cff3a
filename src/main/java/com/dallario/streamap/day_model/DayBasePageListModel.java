package com.dallario.streamap.day_model;

import java.util.List;

/**
 * A page of a paged list: {list:[..]}.
 */
public class DayBasePageListModel<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
