/*
 * Builds a PlaneCity from a Chinese name alone, with group 当前定位城市, empty strings elsewhere and all
 * three numbers at 0.
 */
package me.jessyan.armscomponent.commonres.model.entity.citypicker;

import me.jessyan.armscomponent.commonsdk.model.entity.dao.PlaneCity;

/**
 * 当前定位城市
 */
public class LocatedCity extends PlaneCity {

	public LocatedCity(String cname) {
		super("", cname, "", "", "", "", "",
			"当前定位城市", 0, 0, 0);

	}

}
