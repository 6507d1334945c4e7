// Stand-in for the app's web hosts (part of StandInServer): the blob storage that takes the database
// backups (the Azure Blob Storage calls the azure-storage-blob client makes for a block blob upload).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Blobs by "account/container/name": Put Blob (x-ms-blob-type BlockBlob), Put Block and Put Block
 * List; If-None-Match "*" refuses to overwrite (409 BlobAlreadyExists). Get Blob reads one back.
 */
final class BlobStore
{
	private static final Pattern BLOCK = Pattern.compile("<(Latest|Committed|Uncommitted)>([^<]*)</");

	private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
	private final Map<String, byte[]> blocks = new ConcurrentHashMap<>();
	private final AtomicLong etags = new AtomicLong();

	void serve(HttpExchange ex, String path) throws IOException
	{
		Map<String, String> q = StandInServer.query(ex);
		if (path.split("/").length < 3)
		{
			error(ex, 400, "InvalidUri");
			return;
		}
		if (ex.getRequestMethod().equals("GET"))
		{
			// Get Blob here sends no ETag, Last-Modified or x-ms-blob-type header and ignores
			// Range headers, unlike Azure Blob Storage.
			byte[] blob = this.blobs.get(path);
			if (blob == null)
				error(ex, 404, "BlobNotFound");
			else
				StandInServer.send(ex, 200, "application/octet-stream", blob);
			return;
		}
		if (!ex.getRequestMethod().equals("PUT"))
		{
			error(ex, 405, "UnsupportedHttpVerb");
			return;
		}
		byte[] body = read(ex);
		ex.getResponseHeaders().add("x-ms-request-server-encrypted", "true");
		String comp = q.get("comp");
		if ("block".equals(comp))
		{
			this.blocks.put(path + "\n" + q.get("blockid"), body);
			StandInServer.send(ex, 201, null, new byte[0]);
			return;
		}
		byte[] content;
		if ("blocklist".equals(comp))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Matcher m = BLOCK.matcher(new String(body, StandardCharsets.UTF_8));
			while (m.find())
			{
				// IDs are looked up only among blocks staged for this path since the last commit,
				// so a Committed entry naming a block of the stored blob fails here, though Azure
				// accepts it.
				byte[] block = this.blocks.get(path + "\n" + m.group(2).trim());
				if (block == null)
				{
					error(ex, 400, "InvalidBlockList");
					return;
				}
				out.write(block);
			}
			content = out.toByteArray();
		}
		else if ("BlockBlob".equals(ex.getRequestHeaders().getFirst("x-ms-blob-type")))
			content = body;
		else
		{
			error(ex, 400, "InvalidHeaderValue");
			return;
		}
		synchronized (this)
		{
			if ("*".equals(ex.getRequestHeaders().getFirst("If-None-Match")) && this.blobs.containsKey(path))
			{
				error(ex, 409, "BlobAlreadyExists");
				return;
			}
			this.blobs.put(path, content);
		}
		this.blocks.keySet().removeIf(key -> key.startsWith(path + "\n"));
		ex.getResponseHeaders().add("ETag", "\"0x" + Long.toHexString(0x8D000000000000L + this.etags.incrementAndGet()).toUpperCase() + "\"");
		ex.getResponseHeaders().add("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
		StandInServer.send(ex, 201, null, new byte[0]);
	}

	private static byte[] read(HttpExchange ex) throws IOException
	{
		return ex.getRequestBody().readAllBytes();
	}

	private static void error(HttpExchange ex, int code, String error) throws IOException
	{
		ex.getResponseHeaders().add("x-ms-error-code", error);
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + error + "</Code><Message>" + error + "</Message></Error>";
		StandInServer.send(ex, code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
	}
}
