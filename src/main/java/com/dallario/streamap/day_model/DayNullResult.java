package com.dallario.streamap.day_model;

import app.base.BaseRepository;

/**
 * DESC:没有具体返回值的一般请求返回结果
 */
public class DayNullResult extends BaseRepository {
}
