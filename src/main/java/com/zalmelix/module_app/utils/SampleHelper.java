package com.zalmelix.module_app.utils;

import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Creates samples for the open experiment. Its sample list maps each sample id to one name, so
 * every sample made here is looked up in, or added to, that list.
 */
public class SampleHelper {

    // 防止被实例化
    private SampleHelper() {
    }

    /**
     * Id and name are trimmed. An empty id gives an unlisted sample with an empty name. When the id
     * is already listed: after an id edit (idChanged true) the listed name wins unless it is
     * empty, in which case it takes the given one; after a name edit the listed name is replaced.
     * An id not listed yet is added with the given name.
     */
    public static Sample createSample(String sampleId, String sampleName, boolean idChanged) {
        String id = sampleId == null ? "" : sampleId.trim();
        String name = sampleName == null ? "" : sampleName.trim();

        Sample sample = new Sample();
        sample.setSampleId(id);
        if (StringUtils.isEmpty(id)) {
            sample.setSampleName("");
            return sample;
        }
        sample.setSampleName(name);

        List<Sample> samples = getSamples();
        if (samples == null) {
            return sample;
        }
        Sample existed = samples.stream().filter(s -> Objects.equals(id, s.getSampleId())).findFirst().orElse(null);
        if (existed == null) {
            samples.add(sample);
            return sample;
        }
        if (!idChanged || StringUtils.isEmpty(existed.getSampleName())) {
            existed.setSampleName(name);
        }
        return existed;
    }

    /**
     * Ids are the prefix followed by start, start + step, ... (count of them), each number padded
     * with zeros to the given length. Empty or invalid start and step count as 1, an empty or
     * invalid length as no padding. For example prefix "S", start 8, step 2, length 3 and count 3
     * give "S008", "S010", "S012". Names come from samples already listed under the same id.
     */
    public static List<Sample> createAutoSampleId(SampleRangeAddModel model, int count) {
        String prefix = model.getPreName() == null ? "" : model.getPreName().trim();
        int start = parseInt(model.getStartValue(), 1);
        int step = parseInt(model.getSplitValue(), 1);
        int length = parseInt(model.getLength(), 0);

        List<Sample> samples = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long number = (long) start + (long) i * step;
            String text = length > 0
                    ? String.format(Locale.ROOT, "%0" + length + "d", number)
                    : String.valueOf(number);
            samples.add(createSample(prefix + text, "", true));
        }
        return samples;
    }

    /**
     * The open experiment's sample list, created if it is null; null when no experiment is open.
     */
    private static List<Sample> getSamples() {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment == null) {
            return null;
        }
        if (experiment.getSamples() == null) {
            experiment.setSamples(new ArrayList<>());
        }
        return experiment.getSamples();
    }

    private static int parseInt(String text, int def) {
        if (StringUtils.isEmpty(text)) {
            return def;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
