/*
 * Finds concrete classes under the org/ixrilix/ package on the classpath, in both class
 * directories and jars, then loads, filters and instantiates them in @Priority(seq) order.
 * classNames gathers names from every classpath root, addName keeps only top-level class files,
 * and newInstances loads, filters, sorts by getPriority and builds each instance. Nothing is
 * cached, so every call rescans the classpath.
 */
package org.ixrilix;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.ixrilix.common.annotation.Priority;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 등록 없이 찾아 쓰는 클래스(초기화, 동기화)를 classpath 의 org.ixrilix 아래(target/classes, jar)에서 찾는다.
 */
public final class IxrilixClasses {
	private static final Logger logger = LoggerFactory.getLogger(IxrilixClasses.class);

	private static final String ROOT = "org/ixrilix/";

	private IxrilixClasses() {
	}

	/**
	 * type 을 구현한(annotation 이 있으면 그것도 붙은) 구체 클래스들을 @Priority(seq) 순서로 만들어 돌려준다.
	 * 같은 seq 는 클래스 이름 순서, @Priority 가 없으면 Integer.MAX_VALUE.
	 */
	public static <T> List<T> newInstances(Class<T> type, Class<? extends Annotation> annotation) {
		List<Class<?>> classList = new ArrayList<Class<?>>();
		for (String className : classNames()) {
			try {
				// Classes are loaded with initialize=false, so static initializers run only for
				// the classes that are later instantiated. A class that fails to load or link is
				// skipped with only a debug log.
				Class<?> c = Class.forName(className, false, IxrilixClasses.class.getClassLoader());
				if (!type.isAssignableFrom(c) || c.isInterface() || Modifier.isAbstract(c.getModifiers())) continue;
				if (annotation != null && !c.isAnnotationPresent(annotation)) continue;
				classList.add(c);
			} catch (Throwable e) {
				logger.debug("class load fail: " + className + " " + e);
			}
		}
		// Ties on seq fall back to the class name, and classes without @Priority go last. Example:
		// A(seq 1), B(seq 1), C(none) sorts as A, B, C.
		classList.sort(Comparator.comparingInt((Class<?> c) -> getPriority(c)).thenComparing(Class::getName));
		List<T> instanceList = new ArrayList<T>();
		for (Class<?> c : classList) {
			try {
				// Each class needs a no-arg constructor, and one failure aborts the whole call
				// instead of skipping that class.
				instanceList.add(type.cast(c.getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create " + c.getName(), e);
			}
		}
		return instanceList;
	}

	public static int getPriority(Class<?> c) {
		Priority priority = c.getAnnotation(Priority.class);
		return priority == null ? Integer.MAX_VALUE : priority.seq();
	}

	/**
	 * classpath 에서 org/ixrilix 를 가진 디렉터리와 jar 들의 org/ixrilix 아래 클래스 이름들(내부 클래스 제외).
	 */
	private static List<String> classNames() {
		List<String> names = new ArrayList<String>();
		try {
			Enumeration<URL> roots = IxrilixClasses.class.getClassLoader().getResources(ROOT);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("jar")) {
					try (JarFile jar = new JarFile(Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()).toFile())) {
						jar.stream().forEach(e -> addName(names, e.getName()));
					}
				} else {
					// A directory URL ends in org/ixrilix/, so two getParent calls give the
					// classpath root, and the relativized names then start with ROOT.
					Path root = Paths.get(url.toURI()).getParent().getParent();
					try (Stream<Path> paths = Files.walk(root.resolve(ROOT))) {
						paths.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(n -> addName(names, n));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("class scan fail", e);
		}
		return names;
	}

	private static void addName(List<String> names, String path) {
		// Excluding '$' drops nested and anonymous classes. Example: org/ixrilix/Ixrilix.class
		// becomes org.ixrilix.Ixrilix.
		if (path.startsWith(ROOT) && path.endsWith(".class") && !path.contains("$"))
			names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
	}
}
