/*
 * Uses reflection to check that every id in the R classes for strings, colours, images, raw files
 * and integers resolves through the app's Resources. Each test hands a per-id check to a shared
 * walker, which first requires each field's name and class to match the entry and type names the
 * id carries.
 */
package com.galdavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	interface Check {
		void id(int id) throws IOException;
	}

	/** Walks every id of a nested class of R: each must name its own entry of that type, then pass the check. */
	private void eachId(Class<?> type, Check check) throws Exception {
		for (Field field : type.getFields()) {
			int id = field.getInt(null);
			assertEquals(field.getName(), res.getResourceEntryName(id));
			assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
			check.id(id);
		}
	}

	@Test
	public void everyStringResolves() throws Exception {
		eachId(R.string.class, id -> assertFalse(res.getString(id).isEmpty()));
	}

	@Test
	public void everyColourResolves() throws Exception {
		TypedValue value = new TypedValue();
		eachId(R.color.class, id -> {
			res.getValue(id, value, true);
			// With references resolved, the value must be an inline colour int, so a colour stored
			// as a file, such as a colour state list, fails this range check.
			assertTrue(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT);
			assertEquals(value.data, res.getColor(id, null));
		});
	}

	@Test
	public void everyImageResolves() throws Exception {
		Check drawable = id -> assertNotNull(res.getDrawable(id, null));
		eachId(R.drawable.class, drawable);
		eachId(R.mipmap.class, drawable);
	}

	@Test
	public void everyRawFileOpens() throws Exception {
		eachId(R.raw.class, id -> {
			try (InputStream in = res.openRawResource(id)) {
				// Reading one byte proves the stream opens, and try-with-resources closes it even
				// if the read throws.
				in.read();
			}
		});
	}

	@Test
	public void devServerIsThisMachine() throws Exception {
		assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
		// Every integer resource must equal 8081, so adding any other integer resource fails this
		// test.
		eachId(R.integer.class, id -> assertEquals(8081, res.getInteger(id)));
	}
}
