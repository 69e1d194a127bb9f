package me.jessyan.armscomponent.commonres.model.entity;

/**
 * One choice of a FilterItem group, holding data of type T.
 */
public class SelectItem<T> {
}
