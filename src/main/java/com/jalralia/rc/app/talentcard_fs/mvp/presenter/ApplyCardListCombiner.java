package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Stateless BiFunction shared through INSTANCE. The private constructor keeps it the only one.
 */
public final class ApplyCardListCombiner implements BiFunction {
  public static final ApplyCardListCombiner INSTANCE = new ApplyCardListCombiner();

  private ApplyCardListCombiner() {}

  // Hands both lists to the presenter and emits the first one.
  @Override
  public final Object apply(Object first, Object second) throws Exception {
    // A non-List first throws ClassCastException. The same object is returned, so access$5000's
    // effects on it carry through.
    List list = (List) first;
    ApplyCardPresenter.access$5000(list, (List) second);
    return list;
  }
}
