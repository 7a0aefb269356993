/*
 * Checks that ReadOnlyList.create wraps a List, Collection, Map or Set as a live read-only view.
 * Changes made to the source after wrapping show through the view, while writes through the view,
 * including removal via its iterators, throw UnsupportedOperationException.
 */
package com.dravivo.systemwideinterfaces.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ReadOnlyListTest {

	@Test
	void viewsShowTheSourceAndRefuseWrites() {
		List<String> list = new ArrayList<>(List.of("a"));
		List<String> listView = ReadOnlyList.create(list);
		// Added after the view was made, so seeing b proves the view reads the source rather than
		// a snapshot.
		list.add("b");
		assertEquals(List.of("a", "b"), listView);
		assertThrows(UnsupportedOperationException.class, () -> listView.add("c"));
		assertThrows(UnsupportedOperationException.class, () -> listView.set(0, "c"));
		assertThrows(UnsupportedOperationException.class, () -> listView.remove(0));

		Collection<String> collection = new ArrayDeque<>(List.of("a"));
		Collection<String> collectionView = ReadOnlyList.create(collection);
		collection.add("b");
		assertEquals(2, collectionView.size());
		assertThrows(UnsupportedOperationException.class, () -> collectionView.add("c"));
		assertRemoveRefused(collectionView.iterator());

		Map<String, Integer> map = new HashMap<>();
		Map<String, Integer> mapView = ReadOnlyList.create(map);
		map.put("a", 1);
		assertEquals(1, mapView.get("a"));
		assertThrows(UnsupportedOperationException.class, () -> mapView.put("b", 2));
		assertThrows(UnsupportedOperationException.class, () -> mapView.remove("a"));
		// A map view must also guard its entry-set iterator, which is a second path to removal.
		assertRemoveRefused(mapView.entrySet().iterator());

		Set<String> set = new HashSet<>();
		Set<String> setView = ReadOnlyList.create(set);
		set.add("a");
		assertTrue(setView.contains("a"));
		assertThrows(UnsupportedOperationException.class, () -> setView.add("b"));
		assertRemoveRefused(setView.iterator());
		// The refused iterator removal left the source unchanged.
		assertEquals(Set.of("a"), set);
	}

	private static void assertRemoveRefused(Iterator<?> iterator) {
		// next() comes first so that remove fails only because of the view, not with the
		// IllegalStateException the Iterator contract allows for a remove before next; the
		// iterator therefore needs at least one element.
		iterator.next();
		assertThrows(UnsupportedOperationException.class, iterator::remove);
	}
}
