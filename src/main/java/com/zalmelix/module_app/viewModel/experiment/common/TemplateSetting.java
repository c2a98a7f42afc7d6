package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * The template an experiment came from, and whether its reference gains are used for the run.
 */
public class TemplateSetting {
    private String templateCategory;
    private String templateName;
    private boolean useTemplateGain;

    public String getTemplateCategory() {
        return templateCategory;
    }

    public void setTemplateCategory(String templateCategory) {
        this.templateCategory = templateCategory;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isUseTemplateGain() {
        return useTemplateGain;
    }

    public void setUseTemplateGain(boolean useTemplateGain) {
        this.useTemplateGain = useTemplateGain;
    }
}
