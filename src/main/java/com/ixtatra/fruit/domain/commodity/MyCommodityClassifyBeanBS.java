/*
 * Groups two lists for the user's product categories: entries of MyCommodityClassifyBean and
 * secondary sort entries, each a type id with a name. Both lists stay null until their setters
 * run.
 */
package com.ixtatra.fruit.domain.commodity;

import java.util.List;

/**
 *我的商品分类的Bean
 *
 */
public class MyCommodityClassifyBeanBS {
	private List<MyCommodityClassifyBean> ucfselect;
	private List<SecondarySort> mdtype;
	
	public List<MyCommodityClassifyBean> getUcfselect() {
		return ucfselect;
	}

	public void setUcfselect(List<MyCommodityClassifyBean> ucfselect) {
		this.ucfselect = ucfselect;
	}

	public List<SecondarySort> getMdtype() {
		return mdtype;
	}

	public void setMdtype(List<SecondarySort> mdtype) {
		this.mdtype = mdtype;
	}

	
	@Override
	public String toString() {
		return "MyCommodityClassifyBeanBS [ucfselect=" + ucfselect
				+ ", mdtype=" + mdtype + "]";
	}


	/**
	 * A non-static inner class, so each SecondarySort needs an enclosing MyCommodityClassifyBeanBS
	 * instance and is created as outer.new SecondarySort().
	 */
	public class SecondarySort{
		
		private String typeid;
		private String mdname;
		
		public String getTypeid() {
			return typeid;
		}
		public void setTypeid(String typeid) {
			this.typeid = typeid;
		}
		public String getMdname() {
			return mdname;
		}
		public void setMdname(String mdname) {
			this.mdname = mdname;
		}
		
		@Override
		public String toString() {
			return "SecondarySort [typeid=" + typeid + ", mdname=" + mdname
					+ "]";
		}
		
		
		}
}
