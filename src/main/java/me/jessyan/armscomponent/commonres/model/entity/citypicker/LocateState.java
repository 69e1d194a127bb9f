/*
 * Holds three distinct int codes for a location lookup: in progress, failed, or succeeded.
 */
package me.jessyan.armscomponent.commonres.model.entity.citypicker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定位状态
 */
public class LocateState {

	/**
	 * A source-only marker with no members, so it is dropped after compiling.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface State {
	}

	public static final int LOCATING = 0X7B;
	public static final int FAILURE = 0X141;
	public static final int SUCCESS = 0X84;
}
