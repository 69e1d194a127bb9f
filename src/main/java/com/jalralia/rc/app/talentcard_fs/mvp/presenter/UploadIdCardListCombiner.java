package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Stateless BiFunction shared through INSTANCE. The private constructor keeps it the only one.
 */
public final class UploadIdCardListCombiner implements BiFunction {
  public static final UploadIdCardListCombiner INSTANCE = new UploadIdCardListCombiner();

  private UploadIdCardListCombiner() {}

  // Appends the first url of the second list to the first list and emits the first one.
  @Override
  public final Object apply(Object first, Object second) throws Exception {
    // A non-List first throws ClassCastException, an empty second list IndexOutOfBounds. The
    // first list is changed in place and returned.
    List list = (List) first;
    list.add(((List) second).get(0));
    return list;
  }
}
