// Stand-in for the backend the app talks to, which can't be had here. It serves the REST calls
// (every path under /api/, answers wrapped as {statusCode, result, error}), the raw media
// download and the Socket.IO events the app's client code expects (listed in README.md), doing
// the work in memory from seed.json. The media-server part of calls is a plain relay (see
// routes/stream.js).
//
//   npm start                      listens on PORT (default 8090)
//   GET  /health                   answers 200 once it listens
//   POST /_stub/reset              back to seed.json (drops sockets, tokens and changes)
//   POST /_stub/customers/inbound  a customer's text arrives {phoneNumber, text}
//   POST /_stub/tokens/expire      the time of one token {token} runs out now
//   GET  /_stub/push-tokens/:userId the push tokens a user has sent {firebase, notification}
//   PUT  /_stub/subscription       the workspace's subscription takes the fields given
//
// Environment: PORT, SEED_FILE, ACCESS_TOKEN_TTL_MS (default 1 h), REFRESH_TOKEN_TTL_MS
// (default 30 days), ICE_SERVERS (JSON list of {urls, username?, credential?}, default []),
// ROOM_PENDING_MS (default 0), OFFLINE_GRACE_MS (default 5000), LOG (0 = quiet).

const http = require('node:http');
const path = require('node:path');
const { Router, ApiError, sendResult, sendError, readBody, parseJson, parseMultipart } = require('./lib/http');
const { State } = require('./lib/state');
const { makeViews } = require('./lib/views');
const { Hub } = require('./lib/events');

function createServer(options = {}) {
  const env = process.env;
  const num = (value, def) => (value === undefined || value === '' ? def : Number(value));
  const config = {
    seedFile: options.seedFile || env.SEED_FILE || path.join(__dirname, 'seed.json'),
    accessTtlMs: options.accessTtlMs ?? num(env.ACCESS_TOKEN_TTL_MS, 60 * 60 * 1000),
    refreshTtlMs: options.refreshTtlMs ?? num(env.REFRESH_TOKEN_TTL_MS, 30 * 24 * 60 * 60 * 1000),
    iceServers: options.iceServers ?? JSON.parse(env.ICE_SERVERS || '[]'),
    roomPendingMs: options.roomPendingMs ?? num(env.ROOM_PENDING_MS, 0),
    offlineGraceMs: options.offlineGraceMs ?? num(env.OFFLINE_GRACE_MS, 5000),
    log: options.log ?? env.LOG !== '0',
  };

  const state = new State(config.seedFile, config);
  const views = makeViews(state);
  const router = new Router();
  const httpServer = http.createServer((req, res) => handle(req, res));

  let stream;
  const hub = new Hub(httpServer, state, {
    // A user whose sockets are all gone for a while leaves any stream room.
    onUserOffline: (userId) => setTimeout(() => {
      if (!state.online.get(userId)) stream.onUserOffline(userId);
    }, config.offlineGraceMs).unref(),
  });

  const context = { state, hub, views, iceServers: config.iceServers, roomPendingMs: config.roomPendingMs };
  require('./routes/account')(router, context);
  require('./routes/teamChats')(router, context);
  require('./routes/customers')(router, context);
  stream = require('./routes/stream')(router, context);

  router.add('GET', '/health', () => ({ ok: true }), { public: true });
  router.add('POST', '/_stub/reset', () => {
    hub.dropAll();
    state.reset();
    return { ok: true };
  }, { public: true });
  // Tests of the client's push-token registration: the FCM and OneSignal tokens a user has sent.
  router.add('GET', '/_stub/push-tokens/:userId', (r) => ({
    firebase: [...(state.pushTokens.firebase.get(r.params.userId) || [])],
    notification: [...(state.pushTokens.notification.get(r.params.userId) || [])],
  }), { public: true });
  // Tests of the client's free-plan rule (ads): the workspace's subscription takes these fields.
  router.add('PUT', '/_stub/subscription', (r) => Object.assign(state.subscription, r.body), { public: true });
  // Tests of the client's token refresh: a token's time runs out without waiting its TTL.
  router.add('POST', '/_stub/tokens/expire', (r) => {
    const t = state.tokens.get(r.body.token);
    if (!t) throw new ApiError(404, 'Not Found');
    t.expiresAt = Date.now();
    return { ok: true, expiresAt: t.expiresAt };
  }, { public: true });

  async function handle(req, res) {
    const url = new URL(req.url, 'http://localhost');
    // Trailing slashes are optional ("chats/" and "customers/" are sent with one), and the
    // customer calls are also served under chats/customers (see the contract, 1.10).
    const pathname = (url.pathname.replace(/\/+$/, '') || '/').replace(/^\/api\/chats\/customers(?=\/|$)/, '/api/customers');
    if (config.log) res.on('finish', () => console.log(`${req.method} ${url.pathname}${url.search} -> ${res.statusCode}`));
    const found = router.match(req.method, pathname);
    if (!found) return sendError(res, 404, 'Not Found');
    if (found.methodNotAllowed) return sendError(res, 405, 'Method Not Allowed');
    const { route, params } = found;
    const r = { req, res, params, query: Object.fromEntries(url.searchParams), body: {}, files: [] };
    try {
      if (!route.options.public) {
        const m = /^Bearer\s+(.+)$/i.exec(req.headers.authorization || '');
        Object.assign(r, state.checkAccess(m && m[1].trim()));
      }
      if (req.method !== 'GET' && req.method !== 'HEAD') {
        const buf = await readBody(req);
        const type = req.headers['content-type'] || '';
        if (/^multipart\/form-data/i.test(type)) {
          const { fields, files } = parseMultipart(buf, type);
          Object.assign(r, { body: fields, files });
        } else {
          r.body = parseJson(buf);
        }
        if (r.body === null || typeof r.body !== 'object' || Array.isArray(r.body)) throw new ApiError(400, 'The body must be a JSON object');
      }
      const result = await route.handler(r);
      if (!route.options.raw) sendResult(res, result);
    } catch (e) {
      if (e instanceof ApiError) return sendError(res, e.status, e.message);
      console.error(e);
      if (!res.headersSent) sendError(res, 500, 'Internal Server Error');
    }
  }

  return {
    state,
    hub,
    httpServer,
    listen(port = num(env.PORT, 8090), host = env.HOST) {
      return new Promise((resolve) => httpServer.listen(port, host, () => resolve(httpServer.address().port)));
    },
    close() {
      return new Promise((resolve) => hub.io.close(() => resolve()));
    },
  };
}

module.exports = { createServer };

if (require.main === module) {
  const server = createServer();
  server.listen().then((port) => console.log(`LISTENING ${port} (backend stand-in, REST /api/*, Socket.IO /socket.io/)`));
  const stop = () => server.close().then(() => process.exit(0));
  process.on('SIGTERM', stop);
  process.on('SIGINT', stop);
}
