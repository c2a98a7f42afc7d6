/*
 * After one init() under Robolectric, checks that the five folder getters name existing
 * directories, that the two import lists hold the expected entries, and that the default
 * negative-judgement file sits directly in the config folder.
 */
package com.zalmelix.module_common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfigPathTest {
    @Test
    public void initCreatesTheDocumentFoldersAndListsTheImportFiles() {
        ConfigPath.init();

        for (String dir : new String[]{ConfigPath.getConfigPath(), ConfigPath.getCureDir(),
                ConfigPath.getTemplateDir(), ConfigPath.getExperimentDir(), ConfigPath.getReportPath()}) {
            // The path is the failure message, so a failing run names the missing folder.
            assertTrue(dir, new File(dir).isDirectory());
        }
        assertTrue(ConfigPath.AdjustImportArrays.contains(ConfigPath.DyeSetting));
        assertTrue(ConfigPath.OtherImportArrays.contains(ConfigPath.DbAppUserName));
        assertEquals(ConfigPath.getConfigPath() + File.separator + ConfigPath.NegativeJudgement,
                ConfigPath.getDefaultNegativeJudgementSettingFile());
    }
}
