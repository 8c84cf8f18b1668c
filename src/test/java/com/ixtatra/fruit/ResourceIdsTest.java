/*
 * Checks by reflection that each constant in every nested class of the pull-to-refresh library's R
 * has the same value in the app's R. It lists every mismatch and fails once.
 */
package com.ixtatra.fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Every resource aapt packages has the id that com.ixtatra.fruit.R gives it. */
public class ResourceIdsTest {

	@Test
	public void generatedIdsEqualTheProjectR() throws Exception {
		List<String> wrong = new ArrayList<String>();
		int checked = 0;
		for (Class<?> type : com.handmark.pulltorefresh.library.R.class.getClasses()) {
			// Class.forName throws, failing the test, if the app's R has no nested class of that
			// name.
			Class<?> own = Class.forName("com.ixtatra.fruit.R$" + type.getSimpleName());
			for (Field f : type.getFields()) {
				checked++;
				Field mine;
				try {
					mine = own.getField(f.getName());
				} catch (NoSuchFieldException e) {
					wrong.add(type.getSimpleName() + "." + f.getName() + " missing");
					continue;
				}
				// Boxing both values in one-element arrays lets deepEquals compare int constants
				// and styleable int[] arrays element by element alike.
				if (!Arrays.deepEquals(new Object[] { f.get(null) }, new Object[] { mine.get(null) })) {
					wrong.add(type.getSimpleName() + "." + f.getName());
				}
			}
		}
		// Guards against a pass in which nothing was compared.
		assertTrue(checked > 100);
		assertEquals(new ArrayList<String>(), wrong);
	}
}
