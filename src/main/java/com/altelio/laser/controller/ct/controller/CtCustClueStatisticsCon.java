/*
 * Guards five clue-statistics queries and hands each parameter map unchanged to
 * CtCustclueServiceRepository, returning its list. Each method first checks that the map is
 * non-empty and that queryCode and paramCode are present, and some also need queryName or
 * queryYear. On failure a method logs under CODE and returns null instead of a list, so callers
 * must treat null as rejected input. No state is kept beyond the injected repository.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.facade.ct.domain.CtCustclueMonth;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueStatistics;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 *  线索统计ctCustClueStatisticsCon
 */
@Controller
public abstract class CtCustClueStatisticsCon extends SpringmvcController {
	/**
	 * Prefix for error log keys; the method name is appended after a dot.
	 */
	private static final String CODE = "ct.ctCustClueStatisticsCon.con";
	/**
	 * Injected repository that runs each statistics query; the methods here only validate and
	 * forward.
	 */
	@Autowired
	private CtCustclueServiceRepository ctCustclueServiceRepository;
	@Override
	protected String getContext() {
		return "ctCustClueStatisticsCon";
	}



	/**
	 *
	 * 具体功能:统计呼出线索、空号、线索统计
	 *
	 *
	 * @param param content:
	 * @return
	 */
	public List<CtCustclueStatistics> queryCustclueStatisticsPage(Map<String, Object> param) {

		// Needs queryName on top of queryCode and paramCode; e.g. a map holding only queryCode and
		// paramCode stops here and yields null.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("queryCode"))|| EmptyUtil.isEmpty(param.get("queryName"))|| EmptyUtil.isEmpty(param.get("paramCode"))) {
			logger.error(CODE + ".queryCustclueStatisticsPage", "param is null");
			return null;
		}

		// The param map is passed through unchanged, so any paging or filter keys the caller added
		// reach the repository.
		return ctCustclueServiceRepository.queryCtcustStatistics(param);

	}

	/**
	 *
	 * 具体功能:按月统计 线索/空号/有效/非意向/意向/签约(当年)
	 *
	 * @param param content:
	 * @return
	 */
	public List<CtCustclueMonth> queryCtctutclueByYear(Map<String, Object> param) {

		// The per-month query requires queryYear in place of queryName.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("queryCode"))|| EmptyUtil.isEmpty(param.get("paramCode"))|| EmptyUtil.isEmpty(param.get("queryYear"))) {
			logger.error(CODE + ".queryCtctutclueByYear", "param is null");
			return null;
		}
		return ctCustclueServiceRepository.queryCtctutclueByYear(param);

	}

	/**
	 *
	 * 具体功能:录入数同比
	 *
	 *
	 * @param param content:
	 * @return
	 */
	public List<CtCustclueMonth> queryCtctutclueByYearStatistics(Map<String, Object> param) {

		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("queryCode"))|| EmptyUtil.isEmpty(param.get("paramCode"))|| EmptyUtil.isEmpty(param.get("queryYear"))) {
			logger.error(CODE + ".queryCtctutclueByYear", "param is null");
			return null;
		}
		// Uses the same required keys as queryCtctutclueByYear but calls the year-on-year entry
		// count query.
		return ctCustclueServiceRepository.queryCtctutclueByYearStatistics(param);

	}


	/**
	 *
	 * 具体功能:按来源统计线索(总)
	 *
	 *
	 * @param param content:
	 * @return
	 */
	public List<CtCustclueStatistics> queryCtcustSource(Map<String, Object> param) {

		// Only queryCode and paramCode are required for the per-source totals.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("queryCode"))|| EmptyUtil.isEmpty(param.get("paramCode"))) {
			logger.error(CODE + ".queryCustclueStatisticsPage", "param is null");
			return null;
		}

		return ctCustclueServiceRepository.queryCtcustSource(param);

	}


	/**
	 *
	 * 具体功能:按物业类型统计线索 （总）
	 *
	 *
	 * @param param content:
	 * @return
	 */
	public List<CtCustclueStatistics> queryCtcustHouseType(Map<String, Object> param) {

		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("queryCode"))|| EmptyUtil.isEmpty(param.get("paramCode"))) {
			logger.error(CODE + ".queryCustclueStatisticsPage", "param is null");
			return null;
		}

		return ctCustclueServiceRepository.queryCtcustHouseType(param);

	}
}
