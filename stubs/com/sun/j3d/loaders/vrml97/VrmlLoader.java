package com.sun.j3d.loaders.vrml97;

import com.sun.j3d.loaders.LoaderBase;
import com.sun.j3d.loaders.ParsingErrorException;
import com.sun.j3d.loaders.Scene;
import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Material;
import javax.media.j3d.Shape3D;

/**
 * Stand-in for the VRML97 loader, which no registry serves. It reads only what the game's models
 * need: one lit Shape3D for each IndexedFaceSet, built from its "point [...]" and
 * "coordIndex [...]" lists. Every other part of VRML is skipped.
 */
public class VrmlLoader extends LoaderBase {
	public static final Pattern POINTS = Pattern.compile("point\\s*\\[([^\\]]*)\\]");
	public static final Pattern INDICES = Pattern.compile("coordIndex\\s*\\[([^\\]]*)\\]");

	public Scene load(String fileName) throws FileNotFoundException {
		return load(new FileReader(fileName));
	}

	public Scene load(URL url) throws FileNotFoundException {
		try {
			return load(new InputStreamReader(url.openStream()));
		} catch (IOException e) {
			throw new FileNotFoundException(e.toString());
		}
	}

	public Scene load(Reader reader) {
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(reader);
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				int comment = line.indexOf('#');
				text.append(comment < 0 ? line : line.substring(0, comment)).append('\n');
			}
			in.close();
		} catch (IOException e) {
			throw new ParsingErrorException(e.toString());
		}

		BranchGroup group = new BranchGroup();
		// Java 3D's own VRML97 loader turns Transform nodes into TransformGroups. This stub
		// instead puts each face set's raw points directly under one BranchGroup, so translations,
		// rotations and scales given in the file are not applied.
		String[] faceSets = text.toString().split("IndexedFaceSet");
		for (int i = 1; i < faceSets.length; i++) {
			Matcher points = POINTS.matcher(faceSets[i]);
			Matcher indices = INDICES.matcher(faceSets[i]);
			if (points.find() && indices.find())
				group.addChild(buildShape(numbers(points.group(1)), numbers(indices.group(1))));
		}
		VrmlScene scene = new VrmlScene();
		scene.setSceneGroup(group);
		return scene;
	}

	private static float[] numbers(String list) {
		String[] parts = list.trim().split("[\\s,]+");
		float[] values = new float[list.trim().length() == 0 ? 0 : parts.length];
		for (int i = 0; i < values.length; i++)
			values[i] = Float.parseFloat(parts[i]);
		return values;
	}

	/**
	 * Each face of coordIndex ends with -1 (the last one may leave it out).
	 */
	private static Shape3D buildShape(float[] points, float[] faces) {
		List indices = new ArrayList();
		List counts = new ArrayList();
		int count = 0;
		for (int i = 0; i <= faces.length; i++) {
			if (i == faces.length || faces[i] < 0) {
				if (count > 0)
					counts.add(new Integer(count));
				count = 0;
			} else {
				indices.add(new Integer((int) faces[i]));
				count++;
			}
		}
		GeometryInfo info = new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
		info.setCoordinates(points);
		info.setCoordinateIndices(toInts(indices));
		info.setStripCounts(toInts(counts));
		new NormalGenerator().generateNormals(info);

		Appearance appearance = new Appearance();
		appearance.setMaterial(new Material());
		return new Shape3D(info.getGeometryArray(), appearance);
	}

	private static int[] toInts(List list) {
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((Integer) list.get(i)).intValue();
		return values;
	}
}
