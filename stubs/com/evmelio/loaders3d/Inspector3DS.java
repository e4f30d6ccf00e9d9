package com.evmelio.loaders3d;

import com.microcrowd.loader.java3d.max3ds.Loader3DS;

import java.io.File;
import java.io.FileNotFoundException;

import javax.media.j3d.TransformGroup;

/**
 * Stand-in for the 3DS inspector the client was built against, which no registry serves. It hands
 * the parsing on to Debian's 3DS loader (java3ds-fileloader) and holds the loaded scene in a
 * TransformGroup.
 */
public class Inspector3DS {
	public final String filename;
	public final Loader3DS loader = new Loader3DS();
	public TransformGroup model;

	public Inspector3DS(String filename) {
		this.filename = filename;
	}

	/**
	 * Textures named in the model are looked up in this folder.
	 */
	public void setTexturePath(String path) {
		loader.setBasePath(path + File.separator);
	}

	/**
	 * Debian's loader always gives the textured surfaces a lit material, so nothing is left to do.
	 */
	public void setTextureLightingOn() {
	}

	public void parseIt() throws FileNotFoundException {
		model = new TransformGroup();
		model.addChild(loader.load(filename).getSceneGroup());
	}

	public TransformGroup getModel() {
		return model;
	}
}
