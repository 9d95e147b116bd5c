/*
 * Checks that every constant in the R classes, except styleable, appears with the same id, type
 * and name in the aapt resource dump of the built APK.
 */
package com.mirarix.jguruapps;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdInRIsItsResourceInThePackage() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/jguruapps.apk").start();
        // Dots become underscores so the package and resource names in the dump match their R
        // field spellings.
        String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold attribute arrays and indexes, not resource ids, so they have
            // no dump line.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // For example, field app_name = 0x7f010000 in R.string gives "resource 0x7f010000
                // com_mirarix_jguruapps:string/app_name:".
                String line = String.format("resource 0x%08x com_mirarix_jguruapps:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(line, dump.contains(line));
            }
        }
    }
}
