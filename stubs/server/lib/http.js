// Part of the stand-in for the app's backend (the real one can't be had here): the small HTTP
// layer. A router with :params, the {statusCode, result, error} envelope the client unwraps,
// API errors, JSON bodies and a lenient multipart/form-data reader.

class ApiError extends Error {
  constructor(status, message) {
    super(message);
    this.status = status;
  }
}

// The messages the client's ExceptionList knows (it matches on status code or message).
const badRequest = (message = 'Bad Request') => new ApiError(400, message);
const unauthorized = (message = 'Unauthorized') => new ApiError(401, message);
const forbidden = () => new ApiError(403, 'Forbidden resource');
const notFound = () => new ApiError(404, 'Not Found');

function sendJson(res, status, body, headers = {}) {
  const data = Buffer.from(JSON.stringify(body));
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': data.length, ...headers });
  res.end(data);
}

function sendResult(res, result) {
  sendJson(res, 200, { statusCode: 200, result, error: null });
}

// The HTTP status equals the body's statusCode, so the client gets the same answer whether or
// not Ktor throws on non-2xx.
function sendError(res, status, message) {
  const headers = status === 401 ? { 'WWW-Authenticate': 'Bearer error="invalid_token"' } : {};
  sendJson(res, status, { statusCode: status, result: null, error: { message, errorJsonObject: null } }, headers);
}

function readBody(req, limit = 50 * 1024 * 1024) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size > limit) { reject(new ApiError(413, 'Payload Too Large')); req.destroy(); return; }
      chunks.push(c);
    });
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}

// Parses a JSON body; an empty body (GET/DELETE sent with a JSON content type) gives {}.
function parseJson(buf) {
  const text = buf.toString('utf8').trim();
  if (!text) return {};
  try {
    return JSON.parse(text);
  } catch {
    throw badRequest('Malformed JSON body');
  }
}

// The client (Ktor formData) writes unquoted parameters, e.g.
//   Content-Disposition: form-data; name=attachments; filename=my photo.jpg
// and may send an empty Content-Type on a file part. Stock parsers drop such parts, so this
// reads the whole body and splits it by hand. Result: { fields: {name: value}, files: [...] }.
function parseMultipart(buf, contentType) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(contentType || '');
  if (!m) throw badRequest('Missing multipart boundary');
  const delimiter = Buffer.from('--' + (m[1] || m[2]).trim());
  const fields = {};
  const files = [];
  let pos = buf.indexOf(delimiter);
  while (pos !== -1) {
    let start = pos + delimiter.length;
    if (buf.slice(start, start + 2).toString() === '--') break; // closing delimiter
    if (buf.slice(start, start + 2).toString() === '\r\n') start += 2;
    const next = buf.indexOf(Buffer.concat([Buffer.from('\r\n'), delimiter]), start);
    if (next === -1) break;
    const part = buf.slice(start, next);
    pos = next + 2;
    const headEnd = part.indexOf('\r\n\r\n');
    if (headEnd === -1) continue;
    const headers = {};
    for (const line of part.slice(0, headEnd).toString('utf8').split('\r\n')) {
      const i = line.indexOf(':');
      if (i < 0) continue;
      const key = line.slice(0, i).trim().toLowerCase();
      const value = line.slice(i + 1).trim();
      headers[key] = headers[key] ? `${headers[key]}; ${value}` : value;
    }
    const body = part.slice(headEnd + 4);
    const disposition = headers['content-disposition'] || '';
    const nameMatch = /(?:^|;)\s*name=(?:"([^"]*)"|([^;]*))/i.exec(disposition);
    if (!nameMatch) continue;
    const name = (nameMatch[1] ?? nameMatch[2]).trim();
    // An unquoted filename runs to the end of the header: Ktor appends it last, and it may hold
    // spaces or semicolons.
    const fileMatch = /;\s*filename=(?:"([^"]*)"|(.*))$/i.exec(disposition);
    if (fileMatch) {
      files.push({
        field: name,
        filename: (fileMatch[1] ?? fileMatch[2]).trim(),
        mimeType: (headers['content-type'] || '').trim(),
        data: body,
      });
    } else {
      fields[name] = body.toString('utf8');
    }
  }
  return { fields, files };
}

// Routes like '/api/chats/:chatId/messages'. Parameters named ...Id match digits only and
// come out as numbers, so '/api/chats/threads' never matches '/api/chats/:chatId'.
class Router {
  constructor() {
    this.routes = [];
  }

  add(method, pattern, handler, options = {}) {
    const keys = [];
    const source = pattern.replace(/:(\w+)/g, (_, key) => {
      keys.push(key);
      return key.endsWith('Id') ? '(\\d+)' : '([^/]+)';
    });
    this.routes.push({ method, re: new RegExp(`^${source}$`), keys, handler, options });
  }

  match(method, path) {
    let pathMatched = false;
    for (const route of this.routes) {
      const m = route.re.exec(path);
      if (!m) continue;
      pathMatched = true;
      if (route.method !== method && !(method === 'HEAD' && route.method === 'GET')) continue;
      const params = {};
      route.keys.forEach((key, i) => {
        const raw = decodeURIComponent(m[i + 1]);
        params[key] = key.endsWith('Id') ? Number(raw) : raw;
      });
      return { route, params };
    }
    return pathMatched ? { methodNotAllowed: true } : null;
  }
}

// Query and body readers: they check the type and throw 400 on a wrong one.
function int(value, name, { required = false, def } = {}) {
  if (value === undefined || value === null || value === '') {
    if (required) throw badRequest(`${name} is required`);
    return def;
  }
  const n = Number(value);
  if (!Number.isInteger(n)) throw badRequest(`${name} must be an integer`);
  return n;
}

function str(value, name, { required = false, def } = {}) {
  if (value === undefined || value === null) {
    if (required) throw badRequest(`${name} is required`);
    return def;
  }
  if (typeof value !== 'string') throw badRequest(`${name} must be a string`);
  return value;
}

function bool(value, name, { required = false, def } = {}) {
  if (value === undefined || value === null || value === '') {
    if (required) throw badRequest(`${name} is required`);
    return def;
  }
  if (value === true || value === 'true') return true;
  if (value === false || value === 'false') return false;
  throw badRequest(`${name} must be a boolean`);
}

module.exports = {
  ApiError, badRequest, unauthorized, forbidden, notFound,
  sendJson, sendResult, sendError, readBody, parseJson, parseMultipart, Router, int, str, bool,
};
