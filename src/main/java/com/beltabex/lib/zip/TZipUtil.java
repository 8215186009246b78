package com.beltabex.lib.zip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TZipUtil
{
	/**
	 * Unzips a file into the given destination directory.
	 * 
	 * @param unZipfileName
	 *            Name of the file to be unzipped
	 * @param destPath
	 *            Unzip destination path
	 */
	public static void unZip(String unZipfileName, String destPath) throws IOException
	{
		FileOutputStream fileOut;
		File file;
		int readedBytes;
		byte[] buf = new byte[4096];

		// Ensure unzip path end with "/"
		if (!destPath.endsWith("/"))
		{
			destPath = destPath + "/";
		}

		ZipInputStream zipIn = null;
		try
		{
			zipIn = new ZipInputStream(new BufferedInputStream(
					new FileInputStream(unZipfileName)));
			ZipEntry zipEntry = null;
			String destDir = new File(destPath).getCanonicalPath();
			String destPrefix = destDir.endsWith(File.separator) ? destDir
					: destDir + File.separator;

			while ((zipEntry = zipIn.getNextEntry()) != null)
			{
				file = new File(destPath + zipEntry.getName());
				String filePath = file.getCanonicalPath();
				if (!filePath.equals(destDir) && !filePath.startsWith(destPrefix))
				{
					zipIn.close();
					throw new IOException("Entry is outside of the target dir: "
							+ zipEntry.getName());
				}
				if (zipEntry.isDirectory())
				{
					// When there is a directory, create the directory
					file.mkdirs();
				} else
				{
					// When there is a file, first create the corresponding
					// directory
					File parent = file.getParentFile();
					if (!parent.exists())
					{
						parent.mkdirs();
					}

					// Then unzip the file
					fileOut = new FileOutputStream(file);
					try
					{
						while ((readedBytes = zipIn.read(buf)) > 0)
						{
							fileOut.write(buf, 0, readedBytes);
						}
					} finally
					{
						fileOut.close();
					}

				}
				zipIn.closeEntry();
			}

		} catch (IOException e)
		{
			e.printStackTrace();
			throw e;
		} finally
		{
			if (zipIn != null)
			{
				try
				{
					zipIn.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
