/*
 * Checks that pmdparser counts violation elements in each commit report and writes one line per
 * report, even when the commit numbers skip a value.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class pmdparserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void countsEveryReportDespiteGapInNumbers() throws Exception {
		File results = tmp.newFolder("PMDResult");
		// Each copy adds one violation, so commit1 should count 2 and commit3 should count 1.
		String violation = "<violation rule=\"R\">\nmessage\n</violation>\n";
		Files.writeString(new File(results, "commit1.xml").toPath(), "<pmd>\n<file name=\"A.java\">\n" + violation + violation + "</file>\n</pmd>\n");
		Files.writeString(new File(results, "commit3.xml").toPath(), "<pmd>\n<file name=\"B.java\">\n" + violation + "</file>\n</pmd>\n");
		String userDir = System.getProperty("user.dir");
		// Points user.dir at a folder beside PMDResult; the finally block restores it so later
		// tests are unaffected.
		System.setProperty("user.dir", tmp.newFolder("project").getPath());
		try {
			pmdparser.main(new String[0]);
		} finally {
			System.setProperty("user.dir", userDir);
		}
		// No commit2 report exists, so no commit2 line is expected.
		assertEquals("commit1 2\ncommit3 1\n", Files.readString(new File(results, "CommitResult.txt").toPath()));
	}
}
