package com.jess.arms.utils.event;

/**
 * 事件发送类
 */
public class PostEvent {

}
