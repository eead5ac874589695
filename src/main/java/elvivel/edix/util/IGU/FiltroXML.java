/*
 * File chooser filter that shows directories, so the user can navigate, and names ending in
 * lowercase ".xml".
 */
package elvivel.edix.util.IGU;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroXML extends FileFilter
{
	public boolean accept(File arquivo)
	{
	    return arquivo.isDirectory()
				|| arquivo.getName().endsWith(".xml");
	}

	public String getDescription()
	{
	    return "Arquivo .xml";
	}
}
