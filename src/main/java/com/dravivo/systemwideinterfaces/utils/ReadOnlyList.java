package com.dravivo.systemwideinterfaces.utils;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ReadOnlyList provides minimal wrappers around collections that only allow read access, protecting the
 * underlying collection from modification.
 */
@Deprecated
public abstract class ReadOnlyList {

	/**
	 * Returns a read-only view of sourceList, without affecting it.
	 * 
	 * @param <E> the type parameter of the list
	 * @param sourceList the list to wrap
	 * @return a read only view of the list
	 */
	public static <E> List<E> create(final List<E> sourceList) {
		// The view holds the source list itself, so later changes to the source show through.
		// AbstractList rejects add, set and remove with UnsupportedOperationException.
		return new AbstractList<E>() {
			@Override
			public E get(int i) {
				return sourceList.get(i);
			}

			@Override
			public int size() {
				return sourceList.size();
			}
		};
	}
	
	/**
	 * Returns a read-only view of sourceCollection, without affecting it.
	 * 
	 * @param <E> the element type of the collection
	 * @param sourceCollection the collection to wrap
	 * @return a read only view of the collection
	 */
	public static <E> Collection<E> create(final Collection<E> sourceCollection) {
		return new AbstractCollection<E>() {
			@Override
			public Iterator<E> iterator() {
				// The iterator goes through the read-only wrapper so that remove() through it also
				// throws.
				return create(sourceCollection.iterator());
			}

			@Override
			public int size() {
				return sourceCollection.size();
			}
		};
	}

	/**
	 * Returns a read-only view of sourceMap, without affecting it.
	 * 
	 * @param <K> the key type of the map
	 * @param <V> the value type of the map
	 * @param sourceMap the map to wrap
	 * @return a read only view of the map
	 */
	public static <K,V> Map<K,V> create(final Map<K,V> sourceMap) {
		// AbstractMap throws on put. Its lookups such as get and containsKey scan entrySet() one
		// entry at a time, so each lookup takes linear time.
		return new AbstractMap<K,V>() {
			@Override
			public Set<Entry<K, V>> entrySet() {
				// The set wrapper blocks removal through the entry set and its iterator, and the
				// unmodifiable map's entries block setValue.
				return create(Collections.unmodifiableMap(sourceMap).entrySet());
			}
		};
	}
	
	
	/**
	 * Returns a read-only view of sourceSet, without affecting it.
	 * 
	 * @param <E> the element type of the set
	 * @param sourceSet the set to wrap
	 * @return a read only view of the set
	 */
	public static <E> Set<E> create(final Set<E> sourceSet) {
		return new AbstractSet<E>() {
			@Override
			public Iterator<E> iterator() {
				return create(sourceSet.iterator());
			}

			@Override
			public int size() {
				return sourceSet.size();
			}
		};
	}
	
	/**
	 * This is the shared iterator wrapper used by the views. It forwards reads and throws on
	 * remove().
	 */
	static <E> Iterator<E> create(final Iterator<E> sourceIterator) {
		return new Iterator<E>() {

			@Override
			public boolean hasNext() {
				return sourceIterator.hasNext();
			}

			@Override
			public E next() {
				return sourceIterator.next();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("This is a read-only iterator, removing elements is not allowed");
			}
		};
	}
}
