/*
 * Counts PMD violations per commit: it finds the highest N among commitN.xml files in the
 * PMDResult folder, then writes a "commitN count" line to CommitResult.txt for each existing file
 * in ascending N.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;

public class pmdparser {

	public static void main(String[] argv) {

		try {
			String rootDir = System.getProperty("user.dir");
			System.out.println(rootDir);
			// The results folder sits under the parent of the working directory.
			File file = new File(rootDir + "/..");
			String foldDir = file.getCanonicalPath();
			// The highest N among the commitN.xml names bounds the commit numbers tried.
			int lastCommit = 0;
			for (String name : new File(foldDir + "/PMDResult").list()) {
				if (name.matches("commit\\d+\\.xml")) {
					// Stripping non-digits from "commit12.xml" leaves "12".
					lastCommit = Math.max(lastCommit, Integer.parseInt(name.replaceAll("\\D", "")));
				}
			}

			PrintWriter printWriter = new PrintWriter(foldDir + "/PMDResult/" + "CommitResult.txt", "UTF-8");
			int accumulate;
			for (int i = 1; i <= lastCommit; i++) {
				File validFile = new File(foldDir + "/PMDResult/commit" + i + ".xml");
				// Missing commit numbers are skipped, not written as zero.
				if (validFile.exists()) {
					BufferedReader br = new BufferedReader(new FileReader(validFile));

					// Count the violations reported in this commit's PMD result
					String line;
					accumulate = 0;
					while ((line = br.readLine()) != null) {
						// Each line holding a closing tag counts once, so two violations closed on
						// one line count as one.
						if (line.contains("</violation>")) {
							accumulate = accumulate + 1;
						}
					}
					printWriter.println("commit" + i + " " + accumulate);

					br.close();
				}
			}
			printWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
