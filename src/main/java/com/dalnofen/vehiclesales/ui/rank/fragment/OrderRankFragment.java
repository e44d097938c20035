/*
 * Order ranking: asks for query type "01" and ranks each entry by sales. The headline is the sales
 * amount label followed by the formatted amount, e.g. 2000 becomes "￥2,000" after the label. The
 * two leading detail rows show turnover volume and turnover amount, the mirror of
 * DealRankFragment, so each view keeps the other ranking's figures at the top of its details.
 */
package com.dalnofen.vehiclesales.ui.rank.fragment;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.RankInfoEntity;
import com.dalnofen.vehiclesales.ui.rank.adapter.SalesRankDetailAdapter;

import java.util.List;

public class OrderRankFragment extends AbstractRankFragment {

	public OrderRankFragment(String startDate, String endDate, String currentBrandCode, List<String> roleList, String currentRoleFlag) {
		super(startDate, endDate, currentBrandCode, roleList, currentRoleFlag);
	}

	@Override
	protected QueryType getQueryType() {
		return QueryType.ORDER;
	}

	@Override
	protected String getCount(RankInfoEntity e) {
		// The sales volume, not turnover, fills the rank count label for this ranking.
		return String.valueOf(e.getSalesVolume());
	}

	@Override
	protected String getValue(RankInfoEntity e) {
		return String.format("%s%s", getString(R.string.sales_rank_sales_amount), decimalFormat.format(e.getSalesAmount()));
	}

	@Override
	protected SalesRankDetailAdapter.SalesRankDetailEntity getFirstDetailItem(RankInfoEntity e) {
		return new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_turnover_volume, String.valueOf(e.getTurnoverVolume()));
	}

	@Override
	protected SalesRankDetailAdapter.SalesRankDetailEntity getSecondDetailItem(RankInfoEntity e) {
		return new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_turnover_amount, decimalFormat.format(e.getTurnoverAmount()));
	}
}
