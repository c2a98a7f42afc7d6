/*
 * Holds one experiment's analysis results as lazily created lists and sub-result objects, so
 * callers reading through the getters never receive null. getWcResult looks up a per-well,
 * per-channel entry in the main list, then in the extra list, and appends a fresh entry to the
 * main list when neither has one, so a lookup can also grow the result set. clearCtResult empties
 * the four lists in place, and clearAllResult also clears the melt, HRM, SNP and RQ sub-results
 * through each one's own clear.
 */
package com.zalmelix.module_app.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AnalysisResult {
    private List<CtWcResult> wcResults, exWcResults;
    private List<CtScResult> scResults;
    private List<StandardCurveResult> standardResults;
    private MeltResult meltResult;
    private HRMResult hrmResult;
    private SnpResult snpResult;
    private RqResult rqResult;

    /**
     * Returns the first entry matching both indices, searching wcResults (created by getWcResults
     * if needed) before exWcResults, so when both hold a match the wcResults one wins.
     */
    @JSONField(serialize = false)
    public CtWcResult getWcResult(int wellIndex, int channelIndex) {
        var ans = getWcResults().stream().filter(i -> i.getWellIndex() == wellIndex && i.getChannelIndex() == channelIndex).findFirst().orElse(null);
        // When neither list matches, a new entry is added to wcResults and returned, so a later
        // call for the same pair finds it in the first search. The indices are narrowed on the
        // cast, so values outside the short or byte range wrap, e.g. channel 200 is stored as -56.
        if (ans == null) {
            // The field is checked directly rather than through its getter, so a miss does not
            // create an empty exWcResults list.
            if (exWcResults != null) {
                ans = exWcResults.stream().filter(i -> i.getWellIndex() == wellIndex && i.getChannelIndex() == channelIndex).findFirst().orElse(null);
                if (ans != null)
                    return ans;
            }
            ans = new CtWcResult();
            ans.setWellIndex((short) wellIndex);
            ans.setChannelIndex((byte) channelIndex);
            getWcResults().add(ans);
        }
        return ans;
    }

    /**
     * 清理基础实验结果
     */
    public void clearCtResult() {
        // Lists are emptied in place rather than replaced, so lists obtained earlier from the
        // getters see the clearing; null fields are skipped and stay null until their getter
        // creates them.
        if (scResults != null) {
            scResults.clear();
        }
        if (wcResults != null) {
            wcResults.clear();
        }
        if (standardResults != null) {
            standardResults.clear();
        }
        if (exWcResults != null) {
            exWcResults.clear();
        }
    }

    /**
     * 清理所有实验结果
     */
    public void clearAllResult() {
        // Sub-result objects are cleared but kept, not set to null; what each clear resets is
        // defined by its own class.
        clearCtResult();
        if (meltResult != null) {
            meltResult.clear();
        }
        if (hrmResult != null) {
            hrmResult.clear();
        }
        if (snpResult != null) {
            snpResult.clear();
        }
        if (rqResult != null) {
            rqResult.clear();
        }
    }

    /*region Get Set*/
    public List<CtWcResult> getWcResults() {
        if (wcResults == null)
            wcResults = new ArrayList<>();
        return wcResults;
    }

    public void setWcResults(List<CtWcResult> wcResults) {
        this.wcResults = wcResults;
    }

    public List<CtWcResult> getExWcResults() {
        if (exWcResults == null)
            exWcResults = new ArrayList<>();
        return exWcResults;
    }

    public void setExWcResults(List<CtWcResult> exWcResults) {
        this.exWcResults = exWcResults;
    }

    public List<CtScResult> getScResults() {
        if (scResults == null)
            scResults = new ArrayList<>();
        return scResults;
    }

    public void setScResults(List<CtScResult> scResults) {
        this.scResults = scResults;
    }

    public List<StandardCurveResult> getStandardResults() {
        if (standardResults == null)
            standardResults = new ArrayList<>();
        return standardResults;
    }

    public void setStandardResults(List<StandardCurveResult> standardResults) {
        this.standardResults = standardResults;
    }

    public MeltResult getMeltResult() {
        if (meltResult == null)
            meltResult = new MeltResult();
        return meltResult;
    }

    public void setMeltResult(MeltResult meltResult) {
        this.meltResult = meltResult;
    }

    public HRMResult getHrmResult() {
        if (hrmResult == null)
            hrmResult = new HRMResult();
        return hrmResult;
    }

    public void setHrmResult(HRMResult hrmResult) {
        this.hrmResult = hrmResult;
    }

    public SnpResult getSnpResult() {
        if (snpResult == null)
            snpResult = new SnpResult();
        return snpResult;
    }

    public void setSnpResult(SnpResult snpResult) {
        this.snpResult = snpResult;
    }

    public RqResult getRqResult() {
        if (rqResult == null)
            rqResult = new RqResult();
        return rqResult;
    }

    public void setRqResult(RqResult rqResult) {
        this.rqResult = rqResult;
    }
    /*endregion*/
}
