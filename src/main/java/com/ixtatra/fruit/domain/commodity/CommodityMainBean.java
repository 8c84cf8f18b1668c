/*
 * Carries two string values for product management; setters store them unchecked, so either can be
 * null, and toString shows both for logging.
 */
package com.ixtatra.fruit.domain.commodity;

/**
 *商品管理的bean
 *
 */
public class CommodityMainBean {
	
	private String rackone;
	private String racktwo;//架上商品,售罄
	
	public String getRackone() {
		return rackone;
	}
	public void setRackone(String rackone) {
		this.rackone = rackone;
	}
	public String getRacktwo() {
		return racktwo;
	}
	public void setRacktwo(String racktwo) {
		this.racktwo = racktwo;
	}
	@Override
	public String toString() {
		return "CommodityMainBean [rackone=" + rackone + ", racktwo=" + racktwo
				+ "]";
	}

	
}
