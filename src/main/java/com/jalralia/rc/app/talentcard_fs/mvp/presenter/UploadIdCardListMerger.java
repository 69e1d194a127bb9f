package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Stateless BiFunction shared through INSTANCE. The private constructor keeps it the only one.
 */
public final class UploadIdCardListMerger implements BiFunction {
  public static final UploadIdCardListMerger INSTANCE = new UploadIdCardListMerger();

  private UploadIdCardListMerger() {}

  // Hands both lists to the presenter and emits the first one.
  @Override
  public final Object apply(Object first, Object second) throws Exception {
    // A non-List first throws ClassCastException. The same object is returned, so whatever
    // access$5500 does to it carries through.
    List list = (List) first;
    UploadIdCardPresenter.access$5500(list, (List) second);
    return list;
  }
}
